/*
 * Casts the two example spell templates directly, skipping the cast checks, and inspects what they
 * leave in the host's level. Fire spell power is set on the player's attribute before reading the
 * values that depend on it.
 */
package com.evlerix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evlerix.spells.NewInstantSpellTemplate;
import com.evlerix.spells.NewProjectileSpellTemplate;

import host.GameHost;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** The spell templates, cast by a caller. */
class SpellTemplatesTest {

    @Test
    void instantSpellSendsParticlesAndShowsItsDamage() {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", false);
        NewInstantSpellTemplate spell = new NewInstantSpellTemplate();

        // A level 1 cast sends 30 flame particles at 0, 65, 0.
        spell.onCast(host.level, 1, player, CastSource.SPELLBOOK, new MagicData());

        assertEquals(List.of("30 flame at 0.0 65.0 0.0"), host.level.particles);
        // With fire spell power at 1.5, the damage shown for level 2 is 12.0.
        player.m_21204_().m_22146_(AttributeRegistry.FIRE_SPELL_POWER.get()).m_22100_(1.5);
        assertEquals("ui.irons_spellbooks.damage [12.0]", spell.getUniqueInfo(2, player).get(0).getString());
    }

    @Test
    void projectileSpellLaunchesAFireballThatFollowsSpellPower() {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", false);
        player.m_21204_().m_22146_(AttributeRegistry.FIRE_SPELL_POWER.get()).m_22100_(1.35);

        // A level 2 cast at power 1.35 adds a fireball with damage 14.8, explosion radius 3, y
        // 65.03 and z 1.
        new NewProjectileSpellTemplate().onCast(host.level, 2, player, CastSource.SPELLBOOK, new MagicData());

        // The newest entity is the last one in the level's list.
        MagicFireball fireball = (MagicFireball) host.level.entities.get(host.level.entities.size() - 1);
        assertEquals(14.8F, fireball.getDamage(), 1e-5);
        assertEquals(3, fireball.getExplosionRadius());
        assertEquals(65.03, fireball.m_20186_(), 1e-6);
        assertEquals(1, fireball.m_20189_());
    }
}
