// Stand-in for Minecraft's Ingredient: items or an item tag, read from JSON and the network.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public List<Item> m_43908_() {
        List<Item> all = new ArrayList<>(items);
        for (TagKey<Item> tag : tags) {
            BuiltInRegistries.f_257033_.m_203431_(tag).ifPresent(set -> set.m_203614_().forEach(h -> all.add(h.m_203334_())));
        }
        return all;
    }

    /**
     * An ingredient with no items matches nothing here, while Minecraft's empty ingredient matches
     * an empty stack.
     */
    @Override
    public boolean test(ItemStack stack) { return stack != null && !stack.m_41619_() && m_43908_().contains(stack.m_41720_()); }

    public static Ingredient m_43917_(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        // An empty array is accepted here; Minecraft rejects it as a syntax error.
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("tag")) {
                tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(GsonHelper.m_13906_(object, "tag"))));
            } else {
                Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(GsonHelper.m_13906_(object, "item")));
                if (item == null) { throw new JsonSyntaxException("Unknown item '" + object.get("item").getAsString() + "'"); }
                items.add(item);
            }
        }
        return new Ingredient(items, tags);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        List<Item> all = m_43908_();
        buf.m_130130_(all.size());
        all.forEach(item -> buf.m_130085_(BuiltInRegistries.f_257033_.m_7981_(item)));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<Item> items = new ArrayList<>();
        for (int i = buf.m_130242_(); i > 0; i--) {
            items.add(BuiltInRegistries.f_257033_.m_7745_(buf.m_130281_()));
        }
        return new Ingredient(items, List.of());
    }
}
