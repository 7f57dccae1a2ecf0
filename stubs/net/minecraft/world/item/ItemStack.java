// Stand-in for Minecraft's ItemStack: an item with its NBT tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/**
 * Stacks here hold no count, so each one stands for a single item.
 */
public class ItemStack {
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return item.id() + (tag == null ? "" : " " + tag);
    }
}
