// Stand-in for Minecraft's DifficultyInstance: how hard the game is at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(long dayTime) { this.effectiveDifficulty = 2.0F + Math.min(dayTime / 1200000.0F, 0.25F); }

}
