/*
 * Shows a panel that lists every entry of RpgConstants.CLASSES as a card in a two-column grid.
 * Each card has a button that sends a ChooseClassC2S carrying that class key to the server and
 * then closes the screen. Init places the buttons and render draws the card backgrounds and
 * descriptions. Both walk the map keys in the same order with the same grid arithmetic, so buttons
 * stay over their cards only while the two methods' layout math matches.
 */
package com.evlerix.client;

import com.evlerix.ClassInfo;
import com.evlerix.RpgConstants;
import com.evlerix.network.ArcaneNetwork;
import com.evlerix.network.ChooseClassC2S;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClassSelectionScreen extends Screen {
    private static final int PANEL_WIDTH = 340;
    private static final int PANEL_HEIGHT = 224;

    public ClassSelectionScreen() {
        super(Component.m_237113_("Choose your magic class"));
    }

    @Override public boolean m_6913_() { return false; }
    @Override public boolean m_7043_() { return false; }

    @Override
    protected void m_7856_() {
        // Centres the panel on the screen. On a screen narrower than 340 pixels, x0 goes negative
        // and the panel spills past the left edge.
        int x0 = (this.f_96543_ - PANEL_WIDTH) / 2;
        int y0 = (this.f_96544_ - PANEL_HEIGHT) / 2;
        int cardWidth = 152;
        int startY = y0 + 35;
        int index = 0;
        for (String id : RpgConstants.CLASSES.keySet()) {
            ClassInfo info = RpgConstants.CLASSES.get(id);
            // Index i lands at column i % 2 and row i / 2, with a 160-pixel column pitch and a
            // 44-pixel row pitch. For example, index 2 sits at column 0, row 1, so cardY is y0 +
            // 79. Four rows end at y0 + 208, just above the footer text.
            int col = index % 2;
            int row = index / 2;
            int cardX = x0 + 12 + col * 160;
            int cardY = startY + row * 44;
            // The loop variable id is captured separately per iteration, so each button sends its
            // own key. The screen closes right after sending, without waiting for any reply.
            this.m_142416_(Button.m_253074_(Component.m_237113_(info.name), b -> {
                ArcaneNetwork.CHANNEL.sendToServer(new ChooseClassC2S(id));
                this.m_7379_();
            }).m_252987_(cardX + 4, cardY + 4, cardWidth - 8, 20).m_253136_());
            index++;
        }
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float pt) {
        this.m_280273_(gfx);
        int x0 = (this.f_96543_ - PANEL_WIDTH) / 2;
        int y0 = (this.f_96544_ - PANEL_HEIGHT) / 2;
        ArcaneGui.drawPanel(gfx, x0, y0, PANEL_WIDTH, PANEL_HEIGHT);
        gfx.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, y0 + 11, 0xFFFFFF);
        ArcaneGui.drawSeparator(gfx, x0 + 10, y0 + 28, PANEL_WIDTH - 20);

        int index = 0;
        for (String id : RpgConstants.CLASSES.keySet()) {
            ClassInfo info = RpgConstants.CLASSES.get(id);
            int col = index % 2;
            int row = index / 2;
            int cardX = x0 + 12 + col * 160;
            int cardY = y0 + 35 + row * 44;
            // Each card is 152 by 41 with a one-pixel top and left edge. The button from init
            // covers its top 24 pixels, and the description goes below at cardY + 29.
            gfx.m_280509_(cardX, cardY, cardX + 152, cardY + 41, 0xFF242424);
            gfx.m_280509_(cardX, cardY, cardX + 152, cardY + 1, 0xFF555555);
            gfx.m_280509_(cardX, cardY, cardX + 1, cardY + 41, 0xFF555555);
            // The description is passed through the font with a limit of 140, which leaves 6
            // pixels on each side inside the 152-wide card.
            String desc = this.f_96547_.m_92834_(info.desc, 140);
            gfx.m_280056_(this.f_96547_, desc, cardX + 6, cardY + 29, 0xFFB8B8B8, false);
            index++;
        }
        gfx.m_280137_(this.f_96547_, "Your class choice is permanent", this.f_96543_ / 2, y0 + PANEL_HEIGHT - 13, 0xFFAAAAAA);
        // Calling super last draws the buttons after, and so over, the panel and cards.
        super.m_88315_(gfx, mouseX, mouseY, pt);
    }
}
