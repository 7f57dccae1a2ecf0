/*
 * Read-only threshold row for one rank: the XP and school affinity needed to reach the stage, plus
 * a mana regen value.
 */
package com.evlerix;

public class RankInfo {
	public final String stage;
	public final int xp;
	public final float affinity;
	public final double manaRegen;

	public RankInfo(String stage, int xp, float affinity, double manaRegen) {
		this.stage = stage;
		this.xp = xp;
		this.affinity = affinity;
		this.manaRegen = manaRegen;
	}
}
