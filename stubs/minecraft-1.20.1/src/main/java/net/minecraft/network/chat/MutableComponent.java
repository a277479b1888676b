// Stand-in for Minecraft's MutableComponent: text (a translation key or literal) with formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    public final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    @Override
    public String getString() { return text; }
    @Override
    public String toString() { return text + formatting; }
}
