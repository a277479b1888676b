/*
 * Tests PathNavigateMyrmex and PathNavigateDread in one shared server world, where start lays
 * stone floors once before all tests. Myrmex and Dread plug their navigator in through the
 * func_175447_b override, spawn themselves from their constructors, and each test drives them with
 * mc.runTick. Because world and mc are static, the entities of every test share the same world and
 * floors.
 */
package com.github.alexthe666.iceandfire.pathfinding;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Mobs on stone floors; near x 1600 only the floors' chunks are loaded, not (101,0). */
class PathNavigateTest {
    /**
     * Both set once by start; the constructors below need world, so no entity can be built before
     * start runs.
     */
    static Minecraft mc;
    static WorldServer world;

    /**
     * The constructor moves the mob to the given point and adds it to the shared world, so
     * creating one is enough to put it in play.
     */
    static class Myrmex extends EntityLiving {
        Myrmex(double x, double y, double z) {
            super(world);
            func_70012_b(x, y, z, 0.0F, 0.0F);
            world.func_72838_d(this);
        }

        @Override protected PathNavigate func_175447_b(World world) { return new PathNavigateMyrmex(this, world); }
    }

    static class Dread extends Myrmex {
        Dread(double x, double y, double z) { super(x, y, z); }

        /**
         * The cast holds because every world passed here is the WorldServer from start.
         */
        @Override protected PathNavigate func_175447_b(World world) { return new PathNavigateDread(this, (WorldServer) world); }
    }

    @BeforeAll
    static void start(@TempDir File dir) throws Exception {
        mc = Loader.start(dir, 1L);
        world = mc.server.getWorld(0);
        // Four boxes: a 16×32 floor at x 1600-1615, a 16×16 floor at x 1616-1631, z 16-31, a
        // one-wide row at y 140 from x 0 to 10, and a step at y 141 from x 7 to 10. The region x
        // 1616-1631, z 0-15 (1616/16 = 101, the chunk (101,0)) gets no floor.
        fill(1600, 150, 0, 1615, 150, 31, 1616, 150, 16, 1631, 150, 31, 0, 140, 20, 10, 140, 20, 7, 141, 20, 10, 141, 20);
    }

    /**
     * Every six ints form an inclusive box x1, y1, z1, x2, y2, z2; the length must be a multiple
     * of six or the last group reads past the array.
     */
    static void fill(int... boxes) {
        for (int b = 0; b < boxes.length; b += 6)
            for (int x = boxes[b]; x <= boxes[b + 3]; x++)
                for (int y = boxes[b + 1]; y <= boxes[b + 4]; y++)
                    for (int z = boxes[b + 2]; z <= boxes[b + 5]; z++) world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P(), 2);
    }

    @Test
    void myrmexSkipsToTheFarthestNodeOnItsLevel() {
        Myrmex myrmex = new Myrmex(0.5D, 141.0D, 20.5D);
        var navigator = myrmex.func_70661_as();
        navigator.func_75492_a(10.5D, 142.0D, 20.5D, 0.0D);
        mc.runTick();
        // The mob starts on the low row and the step begins at x 7; the expected 6 is, per the
        // test name, the farthest node still on the starting level.
        assertEquals(6, navigator.func_75505_d().func_75873_e());
        // Moving onto x 6.9, next to the step, must advance the index to 7.
        myrmex.func_70107_b(6.9D, 141.0D, 20.5D);
        mc.runTick();
        assertEquals(7, navigator.func_75505_d().func_75873_e());
    }

    @Test
    void dreadWalksAroundAnUnloadedChunk() {
        Dread dread = new Dread(1612.5D, 151.0D, 8.5D);
        var navigator = dread.func_70661_as();
        // (1620, 8) lies in chunk (101,0), which has no floor and must yield null.
        assertNull(navigator.func_179680_a(new BlockPos(1620, 151, 8)));
        // The target at z 20.5 is on the second floor, so the route has to go round through z 16
        // or more.
        assertTrue(navigator.func_75492_a(1620.5D, 151.0D, 20.5D, 2.0D));
        for (int tick = 0; tick < 60; tick++) mc.runTick();
        assertEquals(1620.5D, dread.field_70165_t, 0.01D);
        assertEquals(20.5D, dread.field_70161_v, 0.01D);
        // After reaching the target, chunk (101,0) must still not be loaded, so the route never
        // touched it.
        assertNull(world.func_72863_F().func_186026_b(101, 0));
    }

    @Test
    void dreadRepathThrottleAndPaddedBox() {
        PathNavigateDread navigator = (PathNavigateDread) new Dread(1601.5D, 151.0D, 28.5D).func_70661_as();
        // Speed 0.001 keeps the mob from finishing the route while the path object is watched.
        navigator.func_75492_a(1614.5D, 151.0D, 28.5D, 0.001D);
        int ticks = 0;
        for (int round = 0; round < 2; round++) {
            Object path = navigator.func_75505_d();
            // Each round places one block far from the route; the inner loop counts ticks until
            // func_75505_d returns a different object, capped at 100.
            fill(1601, 160 + round, 16, 1601, 160 + round, 16);
            for (ticks = 0; navigator.func_75505_d() == path && ticks < 100; ticks++) mc.runTick();
        }
        // ticks is reset each round, so only the second round's wait, 21 ticks, is checked.
        assertEquals(21, ticks);
        Vec3d start = new Vec3d(1610.5D, 151.0D, 20.5D), end = new Vec3d(1613.5D, 151.0D, 20.5D);
        // The same segment along z 20.5 passes with last argument 1 and fails with 2.
        assertTrue(navigator.func_75493_a(start, end, 1, 1, 1));
        assertFalse(navigator.func_75493_a(start, end, 1, 1, 2));
    }
}
