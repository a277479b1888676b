/*
 * Runs server-side fishing ripples. At the end of each server world tick, onWorldTick ages, moves
 * and removes the ripples in that world's FishingSpots, then tries to place a new one in visible
 * fishing water near each spear holder who has no ripple nearby and no search cooldown. Ripples
 * reach clients as MessageFishingRipple packets every SYNC_INTERVAL ticks, and once more, flagged
 * as removed, when finish runs. consumeRipple lets a hit take a ripple, which also gives nearby
 * players a random wait before their next search. State is kept per world in SPOTS and dropped
 * when the world unloads.
 */
package com.github.alexthe666.iceandfire.event;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.item.ItemFishingSpear;
import com.github.alexthe666.iceandfire.message.MessageFishingRipple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

@Mod.EventBusSubscriber(modid = "iceandfire")
public final class FishingRippleEvents {
	/**
	 * Horizontal hit radius around a ripple's centre, compared squared in consumeRipple (0.65² =
	 * 0.4225).
	 */
	public static final double RADIUS = 0.65D;
	public static final int SYNC_INTERVAL = 2;
	/**
	 * PLAYER_RANGE is the eye distance in blocks for spawning and drifting, compared squared
	 * (12.25); DRIFT_SPEED is the distance in blocks moved per tick.
	 */
	private static final double PLAYER_RANGE = 3.5D, DRIFT_SPEED = 0.09D;
	/**
	 * Upper bound, in ticks, of the random wait finish sets; nextInt(61) yields 0 to 60.
	 */
	private static final int MAX_RESPAWN_DELAY = 60;
	private static final Map<World, FishingSpots> SPOTS = new WeakHashMap<>();
	private static int nextRippleId;

	private FishingRippleEvents() {
	}

	/**
	 * Takes the first active ripple whose surface point, 0.90 above its block, lies within 0.5
	 * vertically and within RADIUS horizontally of hit. For example, a ripple at x 10.5, y 64 and
	 * a hit at 10.9, 64.7 give dy 0.2 and dx² 0.16 ≤ 0.4225, so the ripple is removed and true is
	 * returned. Returns false when the world has no spots yet.
	 */
	public static boolean consumeRipple(World world, Vec3d hit) {
		FishingSpots spots = SPOTS.get(world);
		if (spots == null) return false;
		Iterator<Ripple> iterator = spots.active.iterator();
		while (iterator.hasNext()) {
			Ripple ripple = iterator.next();
			double dx = hit.field_72450_a - ripple.x, dz = hit.field_72449_c - ripple.z;
			if (Math.abs(hit.field_72448_b - (ripple.y + 0.90D)) < 0.50D && dx * dx + dz * dz <= RADIUS * RADIUS) {
				iterator.remove();
				spots.finish(world, ripple);
				return true;
			}
		}
		return false;
	}

	@SubscribeEvent
	public static void onUnload(WorldEvent.Unload event) {
		SPOTS.remove(event.getWorld());
	}

	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		// Only the END phase on the server runs this, so SPOTS gains entries only for WorldServer
		// instances.
		if (event.phase != TickEvent.Phase.END || !(event.world instanceof WorldServer)) return;
		WorldServer world = (WorldServer) event.world;
		FishingSpots spots = SPOTS.computeIfAbsent(world, ignored -> new FishingSpots());
		List<Ripple> ripples = spots.active;
		long tick = world.func_82737_E();

		for (Iterator<Ripple> iterator = ripples.iterator(); iterator.hasNext(); ) {
			Ripple ripple = iterator.next();
			// Life drops by one each tick, so a ripple lasts at most 600 ticks. It also ends once
			// no spear holder is within 5 blocks, or once its block stops being fishing water.
			if (--ripple.life <= 0 || !hasNearbyFisher(world, ripple) || !ItemFishingSpear.isFishingWater(world, new BlockPos(ripple.x, ripple.y, ripple.z))) {
				iterator.remove();
				spots.finish(world, ripple);
			} else {
				ripple.move(world);
				if (tick % SYNC_INTERVAL == 0L) ripple.sync(world, false);
			}
		}
		// Expired cooldowns are cleared before the search loop, so a player searched at tick 100
		// is skipped until tick 120.
		spots.nextSearch.values().removeIf(next -> next <= tick);

		for (EntityPlayer player : world.field_73010_i) {
			UUID playerId = player.func_110124_au();
			if (!holdsSpear(player) || spots.nextSearch.containsKey(playerId) || ripples.stream().anyMatch(r -> r.isNear(player))) continue;
			// The cooldown is set before the attempts, so a failed search also waits 20 ticks.
			spots.nextSearch.put(playerId, tick + 20L);

			// Look for a visible fishing-water spot within reach of the player's eyes
			for (int attempt = 0; attempt < 96; attempt++) {
				// Offsets span -3..3 horizontally and -3..1 vertically around the player's block.
				BlockPos pos = player.func_180425_c().func_177982_a(world.field_73012_v.nextInt(7) - 3, world.field_73012_v.nextInt(5) - 3, world.field_73012_v.nextInt(7) - 3);
				Vec3d target = new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.90D, pos.func_177952_p() + 0.5D);
				if (player.func_174824_e(1.0F).func_72436_e(target) > PLAYER_RANGE * PLAYER_RANGE || !ItemFishingSpear.isFishingWater(world, pos)) continue;
				RayTraceResult sight = world.func_72901_a(player.func_174824_e(1.0F), target, true);
				// A null trace means the path is clear; otherwise the first block hit must be this
				// water block itself.
				if (sight != null && !pos.equals(sight.func_178782_a())) continue;
				Ripple ripple = new Ripple(pos, world.field_73012_v.nextDouble() * Math.PI * 2.0D);
				ripples.add(ripple);
				ripple.sync(world, false);
				break;
			}
		}
	}

	private static boolean holdsSpear(EntityPlayer player) {
		return !player.func_175149_v() && (player.func_184614_ca().func_77973_b() instanceof ItemFishingSpear || player.func_184592_cb().func_77973_b() instanceof ItemFishingSpear);
	}

	private static boolean hasNearbyFisher(World world, Ripple ripple) {
		for (EntityPlayer player : world.field_73010_i) if (holdsSpear(player) && ripple.isNear(player)) return true;
		return false;
	}

	private static final class FishingSpots {
		private final List<Ripple> active = new ArrayList<>();
		private final Map<UUID, Long> nextSearch = new HashMap<>();

		private void finish(World world, Ripple ripple) {
			ripple.sync(world, true);
			// Every player within 5 blocks of the ended ripple, not only the one who took it, gets
			// the same random restart tick.
			long next = world.func_82737_E() + world.field_73012_v.nextInt(MAX_RESPAWN_DELAY + 1);
			for (EntityPlayer player : world.field_73010_i) if (ripple.isNear(player)) nextSearch.put(player.func_110124_au(), next);
		}
	}

	private static final class Ripple {
		/**
		 * Ids come from one counter shared by all worlds, so clients can match updates and the
		 * removal packet to a single ripple.
		 */
		private final int id = nextRippleId++, y;
		private double x, z, heading;
		private int life = 600;

		private Ripple(BlockPos pos, double heading) {
			x = pos.func_177958_n() + 0.5D;
			y = pos.func_177956_o();
			z = pos.func_177952_p() + 0.5D;
			this.heading = heading;
		}

		private boolean isNear(EntityPlayer player) {
			return player.func_174824_e(1.0F).func_186679_c(x, y + 0.90D, z) < 25.0D;
		}

		private void move(World world) {
			EntityPlayer nearest = null;
			double nearestDistance = Double.MAX_VALUE;
			for (EntityPlayer player : world.field_73010_i) {
				double distance = player.func_174824_e(1.0F).func_186679_c(x, y + 0.90D, z);
				if (!holdsSpear(player) || distance >= nearestDistance) continue;
				nearest = player;
				nearestDistance = distance;
			}
			if (nearest == null) return;

			// The heading wobbles by at most 0.06 radians per tick. If no step is accepted in 8
			// attempts, the ripple stays put but keeps the last heading it tried.
			heading += (world.field_73012_v.nextDouble() - 0.5D) * 0.12D;
			for (int attempt = 0; attempt < 8; attempt++) {
				double nextX = x + Math.cos(heading) * DRIFT_SPEED;
				double nextZ = z + Math.sin(heading) * DRIFT_SPEED;
				double distance = nearest.func_174824_e(1.0F).func_186679_c(nextX, y + 0.90D, nextZ);
				// A step is accepted if it stays within PLAYER_RANGE of the nearest fisher's eyes,
				// or brings the ripple closer to them, and if it lands in fishing water.
				if ((distance <= PLAYER_RANGE * PLAYER_RANGE || distance < nearestDistance) && ItemFishingSpear.isFishingWater(world, new BlockPos(nextX, y, nextZ))) {
					x = nextX;
					z = nextZ;
					return;
				}
				// Turn roughly towards the nearest fisher and try again
				heading = Math.atan2(nearest.field_70161_v - z, nearest.field_70165_t - x) + (world.field_73012_v.nextDouble() - 0.5D) * Math.PI;
			}
		}

		private void sync(World world, boolean removed) {
			int dimension = world.field_73011_w.getDimension();
			// The packet's y sits 0.91 above the block, and only players within 16 blocks in the
			// same dimension receive it.
			IceAndFire.NETWORK_WRAPPER.sendToAllAround(new MessageFishingRipple(dimension, id, x, y + 0.91D, z, removed), new NetworkRegistry.TargetPoint(dimension, x, y, z, 16.0D));
		}
	}
}
