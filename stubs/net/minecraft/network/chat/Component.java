// Stand-in for Minecraft's Component: a chat text.
package net.minecraft.network.chat;

import java.util.Arrays;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** No language file is loaded, so a translated text reads as its key and its arguments. */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key + " " + Arrays.toString(args));
    }
}
