// Stand-in for Minecraft's Tag: one NBT value.
package net.minecraft.nbt;

public interface Tag {
    String m_7916_();
}
