// Stand-in for Minecraft's EntityDataSerializer.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
    private final Class<T> type;

    EntityDataSerializer(Class<T> type) { this.type = type; }
    @Override
    public String toString() { return type.getSimpleName(); }
}
