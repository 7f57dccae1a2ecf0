// Stand-in for Minecraft's Screen: a GUI screen's size, font, title and buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Button> buttons = new ArrayList<>();
    public final Component f_96539_;
    protected final Font f_96547_ = new Font();
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Sizes the screen and places its widgets anew. */
    public void open(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public boolean m_6913_() {
        return true;
    }

    public boolean m_7043_() {
        return true;
    }

    public <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    /**
     * One flat fill here, whereas Minecraft draws a gradient from 0xC0101010 to 0xD0101010 when a
     * world is loaded and a dirt background when none is.
     */
    public void m_280273_(GuiGraphics gfx) {
        gfx.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    /** Draws the buttons. */
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        for (Button button : buttons) {
            gfx.m_280509_(button.x, button.y, button.x + button.width, button.y + button.height, 0xFF000000);
            gfx.m_280509_(button.x + 1, button.y + 1, button.x + button.width - 1, button.y + button.height - 1, 0xFF6F6F6F);
            gfx.m_280653_(f_96547_, button.label, button.x + button.width / 2, button.y + (button.height - 8) / 2, 0xFFFFFF);
        }
    }
}
