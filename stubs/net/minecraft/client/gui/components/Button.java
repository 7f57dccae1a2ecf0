// Stand-in for Minecraft's Button: a label, bounds and the action that pressing it runs.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public final Component label;
    private final OnPress onPress;
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    private Button(Component label, OnPress onPress, int x, int y, int width, int height) {
        this.label = label;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(label, onPress);
    }

    public void press() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        private int x;
        private int y;
        /**
         * Width and height stay 0 here if bounds are never set, whereas Minecraft's builder
         * defaults them to 150 by 20.
         */
        private int width;
        private int height;

        private Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(label, onPress, x, y, width, height);
        }
    }
}
