// Stand-in for Minecraft's Block: a kind of block, by its id.
package net.minecraft.world.level.block;

public record Block(String id) {
}
