// Stand-in for Minecraft's ServerLevel: the server's world, which records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final MinecraftServer server;
    public final List<String> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Only records a line; Minecraft sends packets and returns how many players got them, not
     * count.
     */
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.add(count + " " + type.name() + " at " + x + " " + y + " " + z);
        return count;
    }
}
