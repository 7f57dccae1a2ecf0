/*
 * Runs at the end of every player tick when the passives game rule is on and the player's class is
 * sylvamancer. It halves the growth of the food exhaustion value since the previous tick. It also
 * grants a short effect while the player stands on or in one of four block types.
 */
package com.evlerix;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SylvamancerPassiveHandler {

    /**
     * Weakly keyed by player, so an entry can go once the player object is no longer referenced
     * elsewhere; it holds the exhaustion value after the last adjustment.
     */
    private static final Map<Player, Float> LAST_EXHAUSTION = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END)
            return;

        Player player = event.player;

        if (!player.m_9236_().m_46469_().m_46207_(ModGameRules.ENABLE_PASSIVES))
            return;

        if (!"sylvamancer".equals(RpgUtil.getClass(player)))
            return;

        FoodData food = player.m_36324_();

        // -50% hunger loss: halve the exhaustion gained since the last tick
        float exhaustion = food.m_150380_();
        float last = LAST_EXHAUSTION.getOrDefault(player, 0f);
        // E.g. with last at 1.0 and the value now 2.0, this sets 1.5; if the value fell, it is
        // left alone and the lower value becomes the new baseline.
        if (exhaustion > last) food.m_150378_(last + (exhaustion - last) * 0.5f);
        LAST_EXHAUSTION.put(player, food.m_150380_());

        // Speed on grass
        BlockPos pos = player.m_20183_();
        BlockPos below = pos.m_7495_();

        boolean onGrass =
                player.m_9236_().m_8055_(below).m_60713_(Blocks.f_50440_) ||
                        player.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50034_) ||
                        player.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50359_) ||
                        player.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50035_);

        if (onGrass) {

            // Lasts 40 ticks and is reapplied on every tick spent on a matching block, so it stays
            // on until the player leaves and then runs out; non-ambient, with the visible flag
            // off.
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19596_,
                    40,
                    0,
                    false,
                    false
            ));
        }
    }
}
