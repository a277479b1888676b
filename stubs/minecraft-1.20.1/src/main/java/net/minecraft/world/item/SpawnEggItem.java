// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    /**
     * Keeps no entity type, unlike Minecraft.
     */
    public SpawnEggItem(EntityType<? extends Mob> type, Properties properties) { super(properties); }
}
