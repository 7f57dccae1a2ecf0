// Stand-in for Minecraft's InventoryScreen: the player's inventory screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class InventoryScreen extends Screen {
    public InventoryScreen() {
        super(Component.m_237113_("Inventory"));
    }
}
