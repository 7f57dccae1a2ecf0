/*
 * Sets up the mod's single Forge network channel, registers its four message types and gives
 * server code helpers that send a message to one player. register must run before any send, and
 * the message ids come from the order of registration, so both sides must register in the same
 * order. sendStats reads the player's class, rank, xp and affinity through RpgUtil and
 * RpgConstants.CLASSES and ships them as one StatsDataS2C.
 */
package com.evlerix.network;

import com.evlerix.RpgConstants;
import com.evlerix.RpgUtil;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ArcaneNetwork {
    /**
     * Client and server accept a peer only when its version string is exactly equal to this one,
     * so changing it makes peers with the old string refuse the channel.
     */
    private static final String PROTOCOL = "2";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("arcaneascension", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private ArcaneNetwork() {}

    public static void register() {
        // Ids run 0 to 3 in call order, so inserting or moving a line shifts every later id.
        int id = 0;
        CHANNEL.registerMessage(id++, OpenSelectionS2C.class, OpenSelectionS2C::encode, OpenSelectionS2C::decode, OpenSelectionS2C::handle);
        CHANNEL.registerMessage(id++, ChooseClassC2S.class, ChooseClassC2S::encode, ChooseClassC2S::decode, ChooseClassC2S::handle);
        CHANNEL.registerMessage(id++, RequestStatsC2S.class, RequestStatsC2S::encode, RequestStatsC2S::decode, RequestStatsC2S::handle);
        CHANNEL.registerMessage(id, StatsDataS2C.class, StatsDataS2C::encode, StatsDataS2C::decode, StatsDataS2C::handle);
    }

    public static void openSelection(ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OpenSelectionS2C());
    }

    public static void sendStats(ServerPlayer player) {
        String classId = RpgUtil.getClass(player);
        // With no class chosen, the school is an empty string, affinity is 0 and the name is
        // "None", so the message never carries a null string for the encoder to write.
        String school = classId == null ? "" : RpgConstants.CLASSES.get(classId).school;
        float affinity = classId == null ? 0f : RpgUtil.getAffinity(player, school);
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new StatsDataS2C(
                classId == null ? "None" : RpgConstants.CLASSES.get(classId).name,
                RpgUtil.getRank(player),
                RpgUtil.getXp(player),
                affinity,
                school
        ));
    }
}
