// Stand-in for Minecraft's HoverEvent: the text shown while hovering over a chat text.
package net.minecraft.network.chat;

public record HoverEvent(Action action, Object value) {
    public static final class Action {
        public static final Action f_130831_ = new Action();
    }
}
