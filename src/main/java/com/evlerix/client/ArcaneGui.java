/*
 * Paints the layered panel frames and one-pixel separator lines used by both of the mod's screens,
 * using only solid colour calls on the GuiGraphics target and no texture files.
 */
package com.evlerix.client;

import net.minecraft.client.gui.GuiGraphics;

/** Small Minecraft-native UI painter shared by the RPG mod. No external assets. */
final class ArcaneGui {
    private ArcaneGui() {
    }

    static void drawPanel(GuiGraphics gfx, int x, int y, int width, int height) {
        int outerDark = 0xFF080808;
        int outerLight = 0xFF555555;
        int inner = 0xFF2B2B2B;
        int content = 0xFF181818;

        // Each of the four layers is inset one more pixel on every side. The content layer
        // therefore spans width minus 6, so a 340-wide panel gets a 334-wide interior. Widths or
        // heights below 8 make the edge strips overlap.
        gfx.m_280509_(x, y, x + width, y + height, outerDark);
        gfx.m_280509_(x + 1, y + 1, x + width - 1, y + height - 1, outerLight);
        gfx.m_280509_(x + 2, y + 2, x + width - 2, y + height - 2, inner);
        gfx.m_280509_(x + 3, y + 3, x + width - 3, y + height - 3, content);

        // Subtle arcane highlight so the panel does not look entirely flat.
        gfx.m_280509_(x + 3, y + 3, x + width - 3, y + 4, 0xFF777777);
        gfx.m_280509_(x + 3, y + 3, x + 4, y + height - 3, 0xFF777777);
        gfx.m_280509_(x + 3, y + height - 4, x + width - 3, y + height - 3, 0xFF101010);
        gfx.m_280509_(x + width - 4, y + 3, x + width - 3, y + height - 3, 0xFF101010);
    }

    static void drawSeparator(GuiGraphics gfx, int x, int y, int width) {
        gfx.m_280509_(x, y, x + width, y + 1, 0xFF555555);
    }
}
