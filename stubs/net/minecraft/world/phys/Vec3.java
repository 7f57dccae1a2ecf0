// Stand-in for Minecraft's Vec3: a position or direction.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public Vec3 m_82549_(Vec3 other) {
        return new Vec3(x + other.x, y + other.y, z + other.z);
    }

    public Vec3 m_82492_(double dx, double dy, double dz) {
        return new Vec3(x - dx, y - dy, z - dz);
    }
}
