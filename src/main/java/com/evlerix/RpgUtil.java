/*
 * Derives a player's magic rank, class and profession from the stages they hold. It also keeps
 * numeric progress (school affinity, magic XP and per-spell mastery) in the player's persistent
 * data under string keys. Rank and class lookups scan in a fixed order and return the first match,
 * and the display helpers turn that result into colour-coded text. Mastery feeds the damage and
 * cooldown multipliers, and setRank swaps the rank stages and announces the change in chat.
 */
package com.evlerix;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class RpgUtil {

    /* =========================
       RANK SYSTEM
       ========================= */

    public static String getRank(Player player) {

        // Checked from highest to lowest, so a player holding several rank stages reports the
        // highest; e.g. adept plus master gives master.
        if (PlayerStages.has(player, "grandmage")) return "grandmage";
        if (PlayerStages.has(player, "archmage")) return "archmage";
        if (PlayerStages.has(player, "master")) return "master";
        if (PlayerStages.has(player, "expert")) return "expert";
        if (PlayerStages.has(player, "adept")) return "adept";
        if (PlayerStages.has(player, "apprentice")) return "apprentice";

        return "none";
    }

    public static String getRankDisplay(Player player) {

        // Any unrecognised rank, including none, falls to the default Unranked text.
        return switch (getRank(player)) {
            case "apprentice" -> "§aApprentice";
            case "adept" -> "§9Adept";
            case "expert" -> "§dExpert";
            case "master" -> "§5Master";
            case "archmage" -> "§6Archmage";
            case "grandmage" -> "§5Grandmage";
            default -> "§7Unranked";
        };
    }

    /* =========================
       CLASS / PROFESSION
       ========================= */

    public static String getClass(Player player) {

        // Returns the first key whose stage the player holds, so with several class stages the
        // map's iteration order decides; null means no class, which getClassDisplay turns into
        // placeholder text.
        for (String id : RpgConstants.CLASSES.keySet()) {

            if (PlayerStages.has(player, id)) {
                return id;
            }
        }

        return null;
    }

    public static String getClassDisplay(Player player) {

        String cls = getClass(player);

        if (cls == null) return "§7No Class";

        // cls is a key taken from this same map, so it is present here.
        ClassInfo data = RpgConstants.CLASSES.get(cls);

        return data.color + data.icon + " " + data.name;
    }

    public static String getProfession(Player player) {

        for (String id : RpgConstants.PROFESSIONS.keySet()) {

            if (PlayerStages.has(player, id)) {
                return id;
            }
        }

        return null;
    }

    public static String getProfessionDisplay(Player player) {

        String profession = getProfession(player);

        if (profession == null) return "§7No Profession";

        ProfessionInfo data = RpgConstants.PROFESSIONS.get(profession);

        return data.color + data.icon + " " + data.name;
    }

    /* =========================
       AFFINITY
       ========================= */

    public static float getAffinity(Player player, String school) {

        // A null school reads as 0 without touching stored data, and the two writers below ignore
        // it.
        if (school == null) return 0;

        return player.getPersistentData().m_128457_("affinity_" + school);
    }

    public static void addAffinity(Player player, String school, float amount) {

        if (school == null) return;

        float value = getAffinity(player, school) + amount;

        // Only the upper bound of 100 is applied here; e.g. 95 plus 10 stores 100.
        if (value > 100) value = 100;

        player.getPersistentData().m_128350_("affinity_" + school, value);
    }

    public static void setAffinity(Player player, String school, float amount) {

        if (school == null) return;

        // Stores the amount as given, without the 100 cap that addAffinity applies.
        player.getPersistentData().m_128350_("affinity_" + school, amount);
    }

    /* =========================
       MAGIC XP
       ========================= */

    public static int getXp(Player player) {

        return player.getPersistentData().m_128451_("magic_xp");
    }

    public static void addXp(Player player, int amount) {

        int value = getXp(player) + amount;

        // Caps total magic XP at 15000; e.g. 14990 plus 20 stores 15000.
        if (value > 15000) value = 15000;

        player.getPersistentData().m_128405_("magic_xp", value);
    }

    public static void removeXp(Player player, int amount) {

        int value = getXp(player) - amount;

        // Floors at 0, so removing more than the player has leaves 0 rather than a negative total.
        if (value < 0) value = 0;

        player.getPersistentData().m_128405_("magic_xp", value);
    }

    public static void setXp(Player player, int amount) {

        // Writes the amount unchecked, bypassing the 0 to 15000 range kept by addXp and removeXp.
        player.getPersistentData().m_128405_("magic_xp", amount);
    }

    /* =========================
       SPELL MASTERY
       ========================= */

    public static int getSpellMastery(Player player, String spellId) {
        return player.getPersistentData().m_128451_("mastery_" + spellId);
    }

    public static void setSpellMastery(Player player, String spellId, int value) {
        player.getPersistentData().m_128405_("mastery_" + spellId, value);
    }

    public static void addSpellMastery(Player player, String spellId, int amount) {

        int mastery = getSpellMastery(player, spellId) + amount;

        // Mastery per spell tops out at 300, where getSpellMasteryTier reaches its last tier and
        // the damage bonus peaks.
        if (mastery > 300)
            mastery = 300;

        setSpellMastery(player, spellId, mastery);
    }

    public static int getMasteryGain(Object rarity) {

        // Matches the rarity's text form against upper-case names, so rarity must be non-null; any
        // other text, such as a lower-case bucket name, gives 0 gain.
        return switch (rarity.toString()) {
            case "COMMON" -> 1;
            case "UNCOMMON" -> 2;
            case "RARE" -> 4;
            case "EPIC" -> 7;
            case "LEGENDARY" -> 10;
            default -> 0;
        };
    }

    public static int getSpellMasteryTier(Player player, String spellId) {

        int mastery = getSpellMastery(player, spellId);

        // Tier thresholds sit at 25, 50, 100, 200 and 300 points; e.g. 120 mastery gives tier 3.
        if (mastery >= 300) return 5;
        if (mastery >= 200) return 4;
        if (mastery >= 100) return 3;
        if (mastery >= 50) return 2;
        if (mastery >= 25) return 1;

        return 0;
    }

    public static float getSpellMasteryPercent(Player player, String spellId) {

        // Divides by 100, so the stored maximum of 300 gives 3.0 and 150 gives 1.5.
        return getSpellMastery(player, spellId) / 100f;
    }

    public static float getMasteryDamageBonus(Player player, String spellId) {

        // Half a percent per point: 300 mastery gives 1.5, which getSpellDamageMultiplier turns
        // into 2.5.
        return getSpellMastery(player, spellId) * 0.005f;
    }

    public static float getMasteryCooldownBonus(Player player, String spellId) {

        float reduction = getSpellMastery(player, spellId) * 0.003f;

        // 0.3% per point, capped at 30% from 100 mastery on; e.g. 60 gives 0.18, so
        // getSpellCooldownMultiplier returns 0.82 and never drops below 0.7.
        return Math.min(reduction, 0.3f);
    }

    public static float getSpellDamageMultiplier(Player player, String spellId) {
        return 1 + getMasteryDamageBonus(player, spellId);
    }

    public static float getSpellCooldownMultiplier(Player player, String spellId) {
        return 1 - getMasteryCooldownBonus(player, spellId);
    }

    /* =========================
       RANK MANAGEMENT
       ========================= */

    public static final List<String> RANKS = List.of(
            "apprentice",
            "adept",
            "expert",
            "master",
            "archmage",
            "grandmage"
    );

    public static void removeRanks(Player player) {

        // Removes every rank stage listed in RpgConstants.RANKS, so the player holds none of them
        // before a new rank is added.
        for (RankInfo rank : RpgConstants.RANKS) {

            if (PlayerStages.has(player, rank.stage)) {
                PlayerStages.remove(player, rank.stage);
            }
        }

    }

    public static RankInfo getRankInfo(String stage) {

        for (RankInfo rank : RpgConstants.RANKS) {

            if (rank.stage.equals(stage))
                return rank;
        }

        // Reached when no rank entry has the given stage.
        return null;
    }

    public static RankInfo getNextRankInfo(String stage) {

        // Stops one short of the end, so the last rank has no successor; both it and an unknown
        // stage return null.
        for (int i = 0; i < RpgConstants.RANKS.size() - 1; i++) {

            if (RpgConstants.RANKS.get(i).stage.equals(stage))
                return RpgConstants.RANKS.get(i + 1);
        }

        return null;
    }

    public static void setRank(Player player, String rank) {

        // Setting the rank the player already has does nothing and sends no messages.
        if (getRank(player).equals(rank))
            return;

        // Captured before removeRanks, because after the swap getRankDisplay reports the new rank.
        String oldRankDisplay = getRankDisplay(player);

        removeRanks(player);

        PlayerStages.add(player, rank);

        player.m_213846_(Component.m_237113_("§6════════════════════════════"));
        player.m_213846_(Component.m_237113_("§e        RANK INCREASED"));
        player.m_213846_(Component.m_237113_(""));
        player.m_213846_(Component.m_237113_(oldRankDisplay + " §7➜ " + getRankDisplay(player)));
        player.m_213846_(Component.m_237113_("§6════════════════════════════"));

        // The extra banner is sent only when the new rank is grandmage, after the general rank
        // message.
        if (rank.equals("grandmage")) {

            player.m_213846_(Component.m_237113_("§5════════════════════════════"));
            player.m_213846_(Component.m_237113_("§dYou have become a GRANDMAGE!"));
            player.m_213846_(Component.m_237113_("§7You may now cast Eldritch spells."));
            player.m_213846_(Component.m_237113_("§5════════════════════════════"));
        }
    }
}
