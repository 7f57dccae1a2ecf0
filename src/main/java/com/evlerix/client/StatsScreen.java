/*
 * Shows one StatsDataS2C snapshot as labelled rows and a rank progress bar whose thresholds come
 * from RpgConstants.RANKS. The data field is final and is set once in the constructor. Refresh
 * only sends another request, so showing newer values takes a new screen instance. Init adds the
 * two buttons, and render draws everything else before letting super draw the buttons on top.
 */
package com.evlerix.client;

import com.evlerix.RankInfo;
import com.evlerix.RpgConstants;
import com.evlerix.network.ArcaneNetwork;
import com.evlerix.network.RequestStatsC2S;
import com.evlerix.network.StatsDataS2C;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class StatsScreen extends Screen {
    private static final int PANEL_WIDTH = 276;
    private static final int PANEL_HEIGHT = 198;

    private final StatsDataS2C data;

    public StatsScreen(StatsDataS2C data) {
        super(Component.m_237113_("Magic Profile"));
        this.data = data;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    protected void m_7856_() {
        int x = (this.f_96543_ - PANEL_WIDTH) / 2;
        int y = (this.f_96544_ - PANEL_HEIGHT) / 2;

        this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> this.m_7379_())
                .m_252987_(x + 14, y + PANEL_HEIGHT - 30, 78, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Refresh"),
                        b -> ArcaneNetwork.CHANNEL.sendToServer(new RequestStatsC2S()))
                .m_252987_(x + PANEL_WIDTH - 92, y + PANEL_HEIGHT - 30, 78, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float pt) {
        this.m_280273_(gfx);

        int x = (this.f_96543_ - PANEL_WIDTH) / 2;
        int y = (this.f_96544_ - PANEL_HEIGHT) / 2;
        ArcaneGui.drawPanel(gfx, x, y, PANEL_WIDTH, PANEL_HEIGHT);
        gfx.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, y + 10, 0xFFFFFF);
        ArcaneGui.drawSeparator(gfx, x + 12, y + 27, PANEL_WIDTH - 24);

        int rowY = y + 36;
        drawRow(gfx, "Class", this.data.className, rowY, 0xFFFF55);
        drawRow(gfx, "School", formatName(this.data.school), rowY + 18, 0xFF55FFFF);
        drawRow(gfx, "Rank", titleCase(this.data.rank), rowY + 36, 0xFF55FF55);
        drawRow(gfx, "Magic XP", this.data.xp + " XP", rowY + 54, 0xFFFFFF55);
        // The affinity is formatted with no decimals and a percent sign, so 42.6 shows as "43%".
        drawRow(gfx, "Affinity", String.format("%.0f%%", this.data.affinity), rowY + 72, 0xFF55FFFF);

        // currentXp is the threshold of the held rank and nextXp that of the following rank.
        // nextXp is -1 at the last rank, which selects the maximum-rank text and the full bar.
        int currentXp = currentRankXp(this.data.rank);
        int nextXp = nextRankXp(this.data.rank);
        String progress = nextXp < 0 ? "Maximum rank reached" : this.data.xp + " / " + nextXp + " XP to next rank";
        gfx.m_280488_(this.f_96547_, "Rank Progress", x + 14, y + 128, 0xFFAAAAAA);
        // The text is right-aligned by subtracting the font's m_92895_ result for the string from
        // the inner right edge at x + 262.
        gfx.m_280488_(this.f_96547_, progress, x + PANEL_WIDTH - 14 - this.f_96547_.m_92895_(progress), y + 128, 0xFFFFFFFF);

        int barX = x + 14;
        int barY = y + 142;
        int barW = PANEL_WIDTH - 28;
        gfx.m_280509_(barX, barY, barX + barW, barY + 8, 0xFF080808);
        gfx.m_280509_(barX + 1, barY + 1, barX + barW - 1, barY + 7, 0xFF333333);
        // The fill ratio is the progress within the current band. With thresholds 100 and 250 and
        // 175 XP, it is 75 / 150 = 0.5, filling round(246 * 0.5) = 123 of the 246 inner pixels.
        // Clamping stops XP outside the band from overdrawing. Equal thresholds skip the fill and
        // avoid dividing by zero.
        if (nextXp > currentXp) {
            float ratio = (float) (this.data.xp - currentXp) / (nextXp - currentXp);
            ratio = Math.max(0.0F, Math.min(1.0F, ratio));
            int fill = Math.round((barW - 2) * ratio);
            if (fill > 0) gfx.m_280509_(barX + 1, barY + 1, barX + 1 + fill, barY + 7, 0xFF55AAFF);
        } else if (nextXp < 0) {
            gfx.m_280509_(barX + 1, barY + 1, barX + barW - 1, barY + 7, 0xFF55AA55);
        }

        super.m_88315_(gfx, mouseX, mouseY, pt);
    }

    /**
     * The panel x is recomputed from the screen width, so rows line up with the panel drawn in
     * render. A null or empty value shows a dash instead.
     */
    private void drawRow(GuiGraphics gfx, String label, String value, int y, int color) {
        int x = (this.f_96543_ - PANEL_WIDTH) / 2;
        gfx.m_280488_(this.f_96547_, label, x + 14, y, 0xFFAAAAAA);
        gfx.m_280488_(this.f_96547_, value == null || value.isEmpty() ? "—" : value, x + 112, y, color);
    }

    private int currentRankXp(String rank) {
        // An unknown rank, including "none", counts from 0 XP.
        for (RankInfo info : RpgConstants.RANKS) if (info.stage.equals(rank)) return info.xp;
        return 0;
    }

    /**
     * Returns the threshold after the matching rank, or -1 after the last rank. For an unmatched
     * rank it returns the first rank's threshold, so an unranked player progresses toward it.
     * get(0) throws if RANKS is empty.
     */
    private int nextRankXp(String rank) {
        for (int i = 0; i < RpgConstants.RANKS.size(); i++) {
            if (RpgConstants.RANKS.get(i).stage.equals(rank)) {
                return i + 1 < RpgConstants.RANKS.size() ? RpgConstants.RANKS.get(i + 1).xp : -1;
            }
        }
        return RpgConstants.RANKS.get(0).xp;
    }

    private static String titleCase(String value) {
        // Only the first character is upper-cased, so "apprentice" becomes "Apprentice" and the
        // rest stays unchanged.
        if (value == null || value.isEmpty() || "none".equals(value)) return "Unranked";
        return Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }

    private static String formatName(String value) {
        // Null and empty are caught first so they read "Unknown", but "none" still becomes
        // "Unranked" through titleCase.
        if (value == null || value.isEmpty()) return "Unknown";
        return titleCase(value);
    }
}
