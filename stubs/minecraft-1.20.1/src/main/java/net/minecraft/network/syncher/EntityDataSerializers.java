// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /**
     * An empty marker with no read or write logic, unlike the game's serializer.
     */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>();

    private EntityDataSerializers() {
    }
}
