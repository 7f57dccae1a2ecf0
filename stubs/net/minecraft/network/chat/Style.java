// Stand-in for Minecraft's Style: what clicking or hovering over a chat text does.
package net.minecraft.network.chat;

public record Style(ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style f_131099_ = new Style(null, null);

    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(clickEvent, hoverEvent);
    }

    public Style m_131144_(HoverEvent hoverEvent) {
        return new Style(clickEvent, hoverEvent);
    }
}
