// Stand-in for Minecraft's StringTag: an NBT text value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public String m_7916_() {
        return value;
    }

    @Override
    public String toString() {
        // Always double-quotes, unlike Minecraft, which may use single quotes.
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
