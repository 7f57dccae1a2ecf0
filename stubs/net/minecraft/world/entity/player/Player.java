// Stand-in for Minecraft's Player: profile, food, inventory and the chat it receives.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final FoodData food = new FoodData();
    private final Inventory inventory = new Inventory();
    /**
     * Messages are only collected here, not sent to a client.
     */
    public final List<Component> chat = new ArrayList<>();
    public Component actionBar;

    public Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public String m_6302_() {
        return profile.getName();
    }

    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    public void m_213846_(Component message) {
        chat.add(message);
    }

    public void m_5661_(Component message, boolean overlay) {
        if (overlay) {
            actionBar = message;
        } else {
            chat.add(message);
        }
    }

    public FoodData m_36324_() {
        return food;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Always appends; Minecraft merges into slots and returns false when the inventory is full.
     */
    public boolean m_36356_(ItemStack stack) {
        return inventory.items.add(stack);
    }
}
