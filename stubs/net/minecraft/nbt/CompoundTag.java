// Stand-in for Minecraft's CompoundTag: NBT values by key; a missing or other-typed key reads as 0 or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public void m_128365_(String key, Tag value) {
        tags.put(key, value);
    }

    public void m_128359_(String key, String value) {
        tags.put(key, StringTag.m_129297_(value));
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new NumericTag(value, ""));
    }

    public void m_128350_(String key, float value) {
        tags.put(key, new NumericTag(value, "f"));
    }

    public void m_128356_(String key, long value) {
        tags.put(key, new NumericTag(value, "L"));
    }

    public int m_128451_(String key) {
        return number(key).intValue();
    }

    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    public long m_128454_(String key) {
        return number(key).longValue();
    }

    private Number number(String key) {
        return tags.get(key) instanceof NumericTag tag ? tag.value() : 0;
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** The list under the key, itself, so that changes to it stay in this compound. */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list ? list : new ListTag();
    }

    public Set<String> m_128431_() {
        return tags.keySet();
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    /** Copies the other compound's values in; compounds under the same key are merged in turn. */
    public void m_128391_(CompoundTag other) {
        other.tags.forEach((key, value) -> {
            if (value instanceof CompoundTag compound && tags.get(key) instanceof CompoundTag own) {
                own.m_128391_(compound);
            } else {
                tags.put(key, value);
            }
        });
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    @Override
    public String toString() {
        return tags.entrySet().stream()
                .map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : "\"" + e.getKey() + "\"") + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
