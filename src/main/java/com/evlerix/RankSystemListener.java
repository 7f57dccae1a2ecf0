/*
 * At the end phase of every hundredth server tick, recomputes each online player's rank from their
 * XP and their affinity in their class's school. It stores the new rank only when it differs from
 * the stored one.
 */
package com.evlerix;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class RankSystemListener {

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {

		if (event.phase != TickEvent.Phase.END)
			return;

		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server == null)
			return;

		int tick = server.m_129921_();
		// Example: ticks 100 and 200 pass while tick 150 returns, so at 20 ticks per second ranks
		// update every five seconds.
		if (tick % 100 != 0)
			return;

		for (ServerPlayer player : server.m_6846_().m_11314_()) {

			String classId = RpgUtil.getClass(player);
			if (classId == null)
				continue;

			int xp = RpgUtil.getXp(player);
			float affinity = RpgUtil.getAffinity(player, RpgConstants.CLASSES.get(classId).school);

			// Determine highest valid rank
			String newRank = "apprentice";

			// The last matching row wins, so RANKS must stay sorted by rising thresholds; for
			// example, 2500 XP with 40 affinity ends at expert.
			for (RankInfo rank : RpgConstants.RANKS) {
				if (xp >= rank.xp && affinity >= rank.affinity) {
					newRank = rank.stage;
				}
			}

			if (!newRank.equals(RpgUtil.getRank(player))) {
				RpgUtil.setRank(player, newRank);
			}
		}
	}
}
