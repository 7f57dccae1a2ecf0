// Stand-in for Minecraft's ListTag: an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public String m_7916_() {
        return toString();
    }
}
