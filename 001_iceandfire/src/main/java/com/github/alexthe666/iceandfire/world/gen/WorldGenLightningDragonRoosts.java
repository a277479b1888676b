/*
 * Places a lightning dragon roost: DragonRoostTerrain picks a site near the given position,
 * DragonRoostRuins builds ruins with the lightning palette, and a sleeping, non-aging lightning
 * dragon is spawned with that site as home. The worldgen entry point and the predicate-only
 * overload pass an always-true filter or an empty nearby-site list on to the five-argument
 * generate. lastGeneratedPosition is the only state; it is cleared at the start of each call and
 * set only after a dragon is spawned.
 */
package com.github.alexthe666.iceandfire.world.gen;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.github.alexthe666.iceandfire.entity.HomePosition;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenLightningDragonRoosts extends WorldGenerator {
    /**
     * Site of the most recent successful roost, or null if the last call found none.
     */
    private BlockPos lastGeneratedPosition;

    public BlockPos getLastGeneratedPosition() {
        return lastGeneratedPosition;
    }

    @Override
    public boolean func_180709_b(World worldIn, Random rand, BlockPos position) {
        return generate(worldIn, rand, position, candidate -> true);
    }

    public boolean generate(World worldIn, Random rand, BlockPos position, Predicate<BlockPos> allowed) {
        return generate(worldIn, rand, position, allowed, Collections.emptyList());
    }

    public boolean generate(World worldIn, Random rand, BlockPos position, Predicate<BlockPos> allowed, List<BlockPos> nearbySites) {
        // Cleared first so callers never read a stale position after a failed call.
        lastGeneratedPosition = null;
        boolean isMale = rand.nextBoolean();
        BlockPos origin = position;
        // Searches a radius of 12..19 for a site in the origin's biome that also passes the
        // caller's filter and the nearby-site list.
        DragonRoostTerrain.Site site = DragonRoostTerrain.findSite(
                worldIn,
                origin,
                12 + rand.nextInt(8),
                candidate -> worldIn.func_180494_b(candidate) == worldIn.func_180494_b(origin) && allowed.test(candidate),
                nearbySites
        );
        if (site == null) {
            return false;
        }
        // The ruins and dragon use the found site, not the requested position.
        position = site.position;

        DragonRoostRuins.generate(worldIn, rand, site, DragonRoostRuins.Palette.LIGHTNING, isMale);

        EntityLightningDragon dragon = new EntityLightningDragon(worldIn);
        dragon.setGender(isMale);
        // Growth grows with the site radius, e.g. a radius of 19 gives 72.
        dragon.growDragon(53 + site.radius);
        dragon.setAgingDisabled(true);
        // Health is set to the maximum after growing, so it reflects the grown size.
        dragon.func_70606_j(dragon.func_110138_aP());
        // A fresh Random picks one of four variants without advancing rand.
        dragon.setVariant(new Random().nextInt(4));
        // Spawned centred on the block, 1.5 above the top block at the site, with random yaw.
        dragon.func_70080_a(position.func_177958_n() + 0.5D, worldIn.func_175645_m(position).func_177956_o() + 1.5D,
                position.func_177952_p() + 0.5D, rand.nextFloat() * 360F, 0.0F);
        dragon.homePos = new HomePosition(position, worldIn);
        dragon.hasHomePosition = true;
        dragon.setSleeping(true);
        dragon.setHunger(IceAndFire.CONFIG.dragonStartingHunger);
        worldIn.func_72838_d(dragon);
        lastGeneratedPosition = position;
        return true;
    }
}
