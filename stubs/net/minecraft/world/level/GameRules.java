// Stand-in for Minecraft's GameRules: boolean rules registered with their defaults, and one world's values.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private static final Map<String, Key<?>> RULES = new HashMap<>();
    private final Map<String, Boolean> values = new HashMap<>();

    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, type.defaultValue());
        RULES.put(name, key);
        return key;
    }

    public boolean m_46207_(Key<BooleanValue> key) {
        return values.getOrDefault(key.name(), key.defaultValue());
    }

    /** Sets a registered rule in this world; false when no rule has that name. */
    public boolean set(String name, boolean value) {
        if (!RULES.containsKey(name)) return false;
        values.put(name, value);
        return true;
    }

    public enum Category { PLAYER }

    public record Key<T>(String name, boolean defaultValue) {
    }

    public record Type<T>(boolean defaultValue) {
    }

    public static class BooleanValue {
        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(defaultValue);
        }
    }
}
