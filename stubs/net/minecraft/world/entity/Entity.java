// Stand-in for Minecraft's Entity: level, position, fire, tick count, random and persistent data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    private double x;
    private double y;
    private double z;
    /**
     * f_19797_ and the position change only when set from outside; nothing ticks or moves the
     * entity.
     */
    public int f_19797_;
    public int fireTicks;
    public RandomSource random = new RandomSource();

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 pos) {
        m_6021_(pos.x(), pos.y(), pos.z());
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Every entity here is 1.8 tall and 0.6 wide; in Minecraft the size depends on the entity
     * type.
     */
    public float m_20206_() {
        return 1.8F;
    }

    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + m_20206_(), z + 0.3);
    }

    public Vec3 m_146892_() {
        return new Vec3(x, y + m_20206_() * 0.85, z);
    }

    /** Every entity here faces south (+z). */
    public Vec3 m_20154_() {
        return new Vec3(0, 0, 1);
    }

    public Vec3 m_20156_() {
        return m_20154_();
    }

    public void m_20254_(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }
}
