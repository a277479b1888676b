// Stand-in for Minecraft's CompoundTag: named values that save and load entities, pieces and items.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) {
        Object old = tags.put(key, value);
        // A replaced plain value, such as an int or a string, gives null here, because only values
        // put as tags stay tags; the game keeps every value as a tag and returns it.
        return old instanceof Tag tag ? tag : null;
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public Set<String> m_128431_() { return tags.keySet(); }
    private Number number(String key) { return tags.get(key) instanceof Number n ? n : 0; }
    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public void m_128350_(String key, float value) { tags.put(key, value); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public void m_128385_(String key, int[] value) { tags.put(key, value); }
    public int[] m_128465_(String key) { return tags.get(key) instanceof int[] a ? a : new int[0]; }

    public void m_128362_(String key, UUID value) {
        m_128385_(key, new int[]{(int) (value.getMostSignificantBits() >> 32), (int) value.getMostSignificantBits(), (int) (value.getLeastSignificantBits() >> 32), (int) value.getLeastSignificantBits()});
    }

    public boolean m_128403_(String key) { return m_128465_(key).length == 4; }

    public UUID m_128342_(String key) {
        int[] a = m_128465_(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * The type argument is ignored and any stored list comes back; the game returns a new empty
     * list when a non-empty list holds another element type.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }
}
