// Stand-in for Minecraft's Blocks: air and the grassy blocks the mod looks for.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air");
    public static final Block f_50440_ = new Block("grass_block");
    public static final Block f_50034_ = new Block("grass");
    public static final Block f_50359_ = new Block("tall_grass");
    public static final Block f_50035_ = new Block("fern");
}
