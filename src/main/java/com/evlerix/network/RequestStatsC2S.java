/*
 * Asks the server for the sending player's stats. It carries no data; the handler answers through
 * ArcaneNetwork.sendStats on the game thread.
 */
package com.evlerix.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class RequestStatsC2S {
    public static void encode(RequestStatsC2S msg, FriendlyByteBuf buf) {}
    public static RequestStatsC2S decode(FriendlyByteBuf buf) { return new RequestStatsC2S(); }

    public static void handle(RequestStatsC2S msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // A context with no sending player has no one to answer.
            if (ctx.get().getSender() != null) {
                ArcaneNetwork.sendStats(ctx.get().getSender());
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
