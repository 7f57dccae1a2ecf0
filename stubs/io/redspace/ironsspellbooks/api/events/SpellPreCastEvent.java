// Stand-in for Iron's Spells' SpellPreCastEvent: a player is about to cast a spell; cancelling stops the cast.
package io.redspace.ironsspellbooks.api.events;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class SpellPreCastEvent extends PlayerEvent {
    private final String spellId;
    private final int spellLevel;

    public SpellPreCastEvent(Player player, String spellId, int spellLevel) {
        super(player);
        this.spellId = spellId;
        this.spellLevel = spellLevel;
    }

    public String getSpellId() {
        return spellId;
    }

    public int getSpellLevel() {
        return spellLevel;
    }
}
