// Stand-in for Forge's recipe ICondition.
package net.minecraftforge.common.crafting.conditions;

import net.minecraft.resources.ResourceLocation;

public interface ICondition {
    ResourceLocation getID();

    boolean test(IContext context);

    /**
     * Unlike Forge's, has no tag lookups.
     */
    interface IContext {
        IContext EMPTY = new IContext() {
        };
    }
}
