/*
 * Tells a client to open the class-selection screen. It carries no data, so encode writes nothing
 * and decode only creates a new message.
 */
package com.evlerix.network;

import com.evlerix.client.ClientScreens;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenSelectionS2C {
    public static void encode(OpenSelectionS2C msg, FriendlyByteBuf buf) {}
    public static OpenSelectionS2C decode(FriendlyByteBuf buf) { return new OpenSelectionS2C(); }

    public static void handle(OpenSelectionS2C msg, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor keeps the client-only screen call from running on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientScreens::openSelection));
        ctx.get().setPacketHandled(true);
    }
}
