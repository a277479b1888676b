// Stand-in for Minecraft's SpawnerBlock.
package net.minecraft.world.level.block;

public abstract class SpawnerBlock extends BaseEntityBlock {
    protected SpawnerBlock(Properties properties) { super(properties); }
}
