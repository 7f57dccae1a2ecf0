/*
 * Carries the class id a client picked to the server, where the handler applies it through
 * ClassCommand.chooseClass on the game thread.
 */
package com.evlerix.network;

import com.evlerix.ClassCommand;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ChooseClassC2S {
    private final String classId;

    public ChooseClassC2S(String classId) { this.classId = classId; }

    public static void encode(ChooseClassC2S msg, FriendlyByteBuf buf) { buf.m_130072_(msg.classId, 32); }
    public static ChooseClassC2S decode(FriendlyByteBuf buf) { return new ChooseClassC2S(buf.m_130136_(32)); }

    public static void handle(ChooseClassC2S msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // A context with no sending player skips the change entirely instead of passing null
            // to chooseClass.
            if (ctx.get().getSender() != null) {
                ClassCommand.chooseClass(ctx.get().getSender(), msg.classId);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
