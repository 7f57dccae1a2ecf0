package com.evlerix;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SylvamancerPassiveHandler {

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

        // -50% hunger loss
        food.m_150378_(food.m_150380_() * 0.5f);

        // Speed on grass
        BlockPos pos = player.m_20183_();
        BlockPos below = pos.m_7495_();

        boolean onGrass =
                player.m_9236_().m_8055_(below).m_60713_(Blocks.f_50440_) ||
                        player.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50034_) ||
                        player.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50359_) ||
                        player.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50035_);

        if (onGrass) {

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
