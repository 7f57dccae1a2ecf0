/*
 * Holds a snapshot of one player's class name, rank, xp, affinity and school, sent from server to
 * client, where the handler opens the stats screen with it. encode writes the fields in a fixed
 * order and decode reads them back in that same order, so the two must change together.
 */
package com.evlerix.network;

import com.evlerix.client.ClientScreens;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class StatsDataS2C {
    public final String className;
    public final String rank;
    public final String school;
    public final int xp;
    public final float affinity;

    public StatsDataS2C(String className, String rank, int xp, float affinity, String school) {
        this.className = className;
        this.rank = rank;
        this.xp = xp;
        this.affinity = affinity;
        this.school = school;
    }

    public static void encode(StatsDataS2C msg, FriendlyByteBuf buf) {
        // Each string uses the same limit here and in decode (64 for the class name, 32 for rank
        // and school); a reordered or mismatched field would misread everything after it.
        buf.m_130072_(msg.className, 64);
        buf.m_130072_(msg.rank, 32);
        buf.m_130130_(msg.xp);
        buf.writeFloat(msg.affinity);
        buf.m_130072_(msg.school, 32);
    }

    public static StatsDataS2C decode(FriendlyByteBuf buf) {
        return new StatsDataS2C(buf.m_130136_(64), buf.m_130136_(32), buf.m_130242_(), buf.readFloat(), buf.m_130136_(32));
    }

    public static void handle(StatsDataS2C msg, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor keeps the client-only screen call from running on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientScreens.openStats(msg)));
        ctx.get().setPacketHandled(true);
    }
}
