// Stand-in for Minecraft's SimpleParticleType: a kind of particle.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
}
