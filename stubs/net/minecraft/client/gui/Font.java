// Stand-in for Minecraft's Font: measures text with AWT font metrics.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
    public static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(AWT);

    public int m_92895_(String text) {
        return metrics.stringWidth(text);
    }

    /** The longest start of the text that fits the width. */
    public String m_92834_(String text, int width) {
        int end = text.length();
        while (end > 0 && m_92895_(text.substring(0, end)) > width) end--;
        return text.substring(0, end);
    }
}
