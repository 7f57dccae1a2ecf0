/*
 * Keeps a player's named stages as a string list under one key in the player's persistent NBT,
 * which PlayerDataPersistence copies to the new player on clone. Each writer reads the list,
 * changes it and stores it back under the key.
 */
package com.evlerix;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;

public class PlayerStages {

	private static final String TAG_KEY = "evlerix_stages";

	public static boolean has(Player player, String stage) {
		return getListTag(player).stream().anyMatch(tag -> tag.m_7916_().equals(stage));
	}

	public static void add(Player player, String stage) {
		// Because of this check, add never inserts a stage that is already in the list.
		if (has(player, stage))
			return;
		ListTag list = getListTag(player);
		list.add(StringTag.m_129297_(stage));
		// Storing the list back is needed when the key was absent, because getListTag then returns
		// a new list that isn't attached to the player data.
		player.getPersistentData().m_128365_(TAG_KEY, list);
	}

	public static void remove(Player player, String stage) {
		ListTag list = getListTag(player);
		list.removeIf(tag -> tag.m_7916_().equals(stage));
		player.getPersistentData().m_128365_(TAG_KEY, list);
	}

	public static List<String> all(Player player) {
		List<String> result = new ArrayList<>();
		for (Tag tag : getListTag(player)) {
			result.add(tag.m_7916_());
		}
		return result;
	}

	private static ListTag getListTag(Player player) {
		CompoundTag data = player.getPersistentData();
		// When the key is missing, has returns false and all returns an empty list.
		if (!data.m_128441_(TAG_KEY))
			return new ListTag();
		// 8 = string tag type
		return data.m_128437_(TAG_KEY, 8);
	}
}
