/*
 * Rebuilds an in-memory index of registered spells each time the server starts. SPELLS groups
 * entries by school and then by rarity bucket, and SPELL_BY_ID maps each spell id to the same
 * entries. Both maps are cleared first, so a restart keeps no stale entries, and they are filled
 * from the spell registry using each spell's default config. getSpells, getRandomSpell and
 * getSpellData only read the index, so they find nothing until the server has started.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class SpellDatabase {

    public static final Map<String, Map<String, List<SpellEntry>>> SPELLS = new HashMap<>();

    public static final Map<String, SpellEntry> SPELL_BY_ID = new HashMap<>();

    private static final List<String> RARITY_BUCKETS = List.of(
            "common",
            "uncommon",
            "rare",
            "epic",
            "legendary"
    );


    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {

        System.out.println("========== BUILDING SPELL DATABASE ==========");

        SPELLS.clear();
        SPELL_BY_ID.clear();

        IForgeRegistry<AbstractSpell> registry = SpellRegistry.REGISTRY.get();

        for (AbstractSpell spell : registry) {

            DefaultConfig config = spell.getDefaultConfig();

            // Spells lacking a default config or a school are left out of both maps.
            if (config == null)
                continue;

            if (config.schoolResource == null)
                continue;

            String school = config.schoolResource.m_135815_();

            // DEBUG LOG
            System.out.println(spell.getSpellName() + " -> " + school);

            // A new school gets all five rarity buckets up front, so the summary's get calls below
            // find a list; the school is created even when the spell is then skipped for having no
            // rarity.
            SPELLS.computeIfAbsent(school, k -> {

                Map<String, List<SpellEntry>> map = new HashMap<>();

                for (String rarity : RARITY_BUCKETS) {
                    map.put(rarity, new ArrayList<>());
                }

                return map;
            });

            SpellRarity rarity = config.minRarity;

            if (rarity == null)
                continue;

            // The lower-cased enum name of the minimum rarity picks the bucket; e.g. RARE becomes
            // rare.
            String bucket = rarity.name().toLowerCase();

            SpellEntry entry = new SpellEntry(
                    spell,
                    spell.getSpellId(),
                    spell.getSpellName(),
                    spell.getDisplayName(null).getString(),
                    config.maxLevel,
                    school,
                    bucket
            );

            SPELLS.get(school)
                    .get(bucket)
                    .add(entry);

            // A later spell with the same id replaces the earlier one here, while both stay in
            // SPELLS.
            SPELL_BY_ID.put(entry.id, entry);
        }

        // -------- DEBUG OUTPUT --------

        System.out.println("========== SPELL DATABASE ==========");

        for (var school : SPELLS.entrySet()) {

            String schoolName = school.getKey();

            var rarities = school.getValue();

            System.out.println(
                    schoolName +
                            " C:" + rarities.get("common").size() +
                            " U:" + rarities.get("uncommon").size() +
                            " R:" + rarities.get("rare").size() +
                            " E:" + rarities.get("epic").size() +
                            " L:" + rarities.get("legendary").size()
            );
        }

        System.out.println("========== DONE ==========");
    }

    public static List<SpellEntry> getSpells(String school, String rarity) {

        var schoolMap = SPELLS.get(school);

        if (schoolMap == null)
            return List.of();

        var list = schoolMap.get(rarity);

        // Returns the stored list itself, so a caller that changes it changes the database; a
        // missing school or rarity gives an empty list.
        return list != null ? list : List.of();
    }

    public static SpellEntry getRandomSpell(String school, String rarity) {

        List<SpellEntry> list = getSpells(school, rarity);

        if (list.isEmpty())
            return null;

        // Picks uniformly among the bucket's entries with a fresh Random; returns null when the
        // bucket is empty or missing.
        return list.get(new Random().nextInt(list.size()));
    }

    public static SpellEntry getSpellData(String id) {

        return SPELL_BY_ID.get(id);
    }
}
