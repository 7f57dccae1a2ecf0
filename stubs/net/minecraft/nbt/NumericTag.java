// Stand-in for Minecraft's numeric tags (byte, int, long, float): the number and its SNBT suffix.
package net.minecraft.nbt;

public record NumericTag(Number value, String suffix) implements Tag {
    @Override
    public String m_7916_() {
        return value + suffix;
    }

    @Override
    public String toString() {
        return m_7916_();
    }
}
