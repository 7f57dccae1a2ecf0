package com.evlerix;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PlayerDataPersistence {

    // When a player dies, exits the End, or is cloned for any reason → copy NBT fully
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        CompoundTag oldData = event.getOriginal().getPersistentData();
        CompoundTag newData = event.getEntity().getPersistentData();

        // Preserves all persistent data, including RPG stats, class and rank
        newData.m_128391_(oldData);
    }
}
