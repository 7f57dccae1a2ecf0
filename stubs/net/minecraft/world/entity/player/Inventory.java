// Stand-in for Minecraft's Inventory: a player's item stacks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public void m_6211_() {
        items.clear();
    }
}
