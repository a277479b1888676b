/*
 * Shows a client-only salmon that follows position updates keyed by a hook id: updateTarget maps
 * that id to an entity id, then moves, spawns or removes the entity under it. Each update stores a
 * target and restarts a two-step countdown, and each tick moves the salmon a share of the
 * remaining way. When more than TIMEOUT_TICKS world ticks pass without an update, the salmon
 * removes itself.
 */
package com.github.alexthe666.iceandfire.client.entity;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Purely visual client-side salmon. Position targets are pushed through {@link #updateTarget};
 * the entity interpolates towards them and removes itself when no update arrives in time.
 */
@SideOnly(Side.CLIENT)
public final class EntityFishingSalmon extends Entity {

    /**
     * Offset below the given fishY; e.g. fishY 62.0 places the salmon at 61.75.
     */
    private static final double DEPTH = 0.25D;
    /**
     * Checked with a strict greater-than, so removal happens once 13 ticks have passed since the
     * last update.
     */
    private static final int TIMEOUT_TICKS = 12;

    private double targetX;
    private double targetY;
    private double targetZ;
    private float targetYaw;
    private int steps;
    private long lastUpdate;

    private EntityFishingSalmon(WorldClient world, double x, double y, double z) {
        super(world);
        this.func_70105_a(0.9F, 0.3F);
        this.func_70107_b(x, y, z);
        this.field_70142_S = x;
        this.field_70137_T = y;
        this.field_70136_U = z;
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.lastUpdate = world.func_82737_E();
    }

    /** Moves, spawns or removes the visual salmon belonging to the given id. */
    public static void updateTarget(WorldClient world, int hookId, double x, double fishY, double z, boolean remove) {
        // For hook id 5 this is Integer.MIN_VALUE + 5, an id near the most negative int.
        int visualId = Integer.MIN_VALUE + hookId;
        Entity existing = world.func_73045_a(visualId);
        if (existing instanceof EntityFishingSalmon) {
            if (remove) {
                world.func_73028_b(visualId);
            } else {
                ((EntityFishingSalmon) existing).updatePosition(x, fishY - DEPTH, z);
            }
            return;
        }
        // Only spawn a new salmon when the id is free and the position is loaded.
        if (!remove && existing == null && world.func_175667_e(new BlockPos(x, fishY, z))) {
            // When existing is an entity of another type, neither branch acts, so that id shows no
            // salmon.
            world.func_73027_a(visualId, new EntityFishingSalmon(world, x, fishY - DEPTH, z));
        }
    }

    private void updatePosition(double x, double y, double z) {
        // Yaw changes only on horizontal movement; e.g. +1 in x and 0 in z gives atan2(1, 0), 90
        // degrees, while a purely vertical move keeps the old heading.
        if (x != this.targetX || z != this.targetZ) {
            this.targetYaw = (float) Math.toDegrees(Math.atan2(x - this.targetX, z - this.targetZ));
        }
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.steps = 2;
        this.lastUpdate = this.field_70170_p.func_82737_E();
    }

    @Override
    public void func_70071_h_() {
        if (this.field_70170_p.func_82737_E() - this.lastUpdate > TIMEOUT_TICKS) {
            ((WorldClient) this.field_70170_p).func_73028_b(this.func_145782_y());
            return;
        }
        if (this.steps > 0) {
            // Dividing by steps covers half the remaining distance when steps is 2 and the rest
            // when it is 1, so the target is reached two ticks after each update.
            this.func_70107_b(
                    this.field_70165_t + (this.targetX - this.field_70165_t) / this.steps,
                    this.field_70163_u + (this.targetY - this.field_70163_u) / this.steps,
                    this.field_70161_v + (this.targetZ - this.field_70161_v) / this.steps);
            this.field_70177_z += MathHelper.func_76142_g(this.targetYaw - this.field_70177_z) / this.steps;
            --this.steps;
        }
    }

    /**
     * These three overrides are empty, so nothing is set up, read or written here.
     */
    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
