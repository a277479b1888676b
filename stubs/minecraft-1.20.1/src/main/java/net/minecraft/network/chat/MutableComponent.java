// Stand-in for Minecraft's MutableComponent: a translation key with formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    public final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String text) { this.text = text; }

    /**
     * Only records the formatting in a list, where the game applies it to the component's style.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    @Override
    public String toString() { return text + formatting; }
}
