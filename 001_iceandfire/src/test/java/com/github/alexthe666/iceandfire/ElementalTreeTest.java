/*
 * Exercises the tree transform and felling helpers and the queued leaf-burn effects in one game
 * that the loader starts once, with 33 branch blocks and four leaf and fruit blocks registered
 * under the "dynamictrees" namespace. Each test places blocks straight into the server world with
 * set, then calls transformTree, fellTree or queue. It then advances the game with runTick or
 * renderFrame and checks world blocks, the network wrapper's delivered messages and byte sizes,
 * the client particle list, or the recorded GL draws. The world, wrapper and particle list are
 * shared static state, so clear empties the particle and network records before each test.
 */
package com.github.alexthe666.iceandfire;

import static com.github.alexthe666.iceandfire.compat.DynamicTreesCompat.*;
import static com.github.alexthe666.iceandfire.util.LeafBurnEffects.queue;
import static org.junit.jupiter.api.Assertions.*;

import com.ferreusveritas.dynamictrees.blocks.*;
import com.github.alexthe666.iceandfire.block.*;
import com.github.alexthe666.iceandfire.client.particle.*;

import io.netty.buffer.*;

import java.io.File;
import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.*;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.simpleimpl.*;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Elemental trees and leaf burn effects, reached through the loader's game. */
class ElementalTreeTest {
    /**
     * Thirty-three branch blocks let the palette test place 264 distinct states: block index i / 8
     * runs 0..32 and radius i % 8 + 1 runs 1..8, which is more than a packet's palette of 255.
     */
    static final BlockBranch[] BRANCHES = new BlockBranch[33];
    static IBlockState leaves;
    /**
     * The packet check below expects a LEAVES block to be sent as the vanilla leaves state its
     * properties hold, while BARE, built with null, is sent as its own state.
     */
    static final Block LEAVES = new BlockDynamicLeaves(new LeavesProperties(Blocks.field_150362_t.func_176223_P())), BARE = new BlockDynamicLeaves(new LeavesProperties(null));
    static final Block FRUIT = new BlockFruit(), COCOA = new BlockFruitCocoa();
    static Minecraft mc;
    static WorldServer world;
    static SimpleNetworkWrapper net;
    static List<Particle> particles;

    @BeforeAll
    static void start(@TempDir File dir) throws Exception {
        // Loader.start returns the client, and the server's world 0 is the world every test edits.
        mc = Loader.start(dir, 1L);
        world = mc.server.getWorld(0);
        for (int i = 0; i < BRANCHES.length; i++) {
            // Each branch is registered under its own name "branch" + i before any state is taken
            // from it.
            ForgeRegistries.BLOCKS.register((BRANCHES[i] = new BlockBranch()).setRegistryName("dynamictrees", "branch" + i));
        }
        Block[] others = {LEAVES, BARE, FRUIT, COCOA};
        for (int i = 0; i < others.length; i++) {
            ForgeRegistries.BLOCKS.register(others[i].setRegistryName("dynamictrees", "block" + i));
        }
        net = IceAndFire.NETWORK_WRAPPER;
        leaves = LEAVES.func_176223_P();
        // Keeps the effect renderer's own list, so tests can count live particles and clear puts
        // them back to none.
        particles = mc.field_71452_i.particles;
    }

    @BeforeEach
    void clear() {
        // Resets the shared records, so counts and get(0) in each test only see that test's
        // traffic.
        particles.clear();
        net.delivered.clear();
        net.sizes.clear();
    }

    /**
     * Default state of BRANCHES[block] with RADIUS set; the tests use radii 1 to 8.
     */
    static IBlockState branch(int block, int radius) {
        return BRANCHES[block].func_176223_P().func_177226_a(BlockBranch.RADIUS, radius);
    }

    /**
     * The varargs are read in triples, each one a position. Flag 2 sends the change to clients but
     * leaves out neighbour updates (flag 1).
     */
    static void set(IBlockState state, int... xyz) {
        for (int i = 0; i < xyz.length; i += 3) {
            world.func_180501_a(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2]), state, 2);
        }
    }

    /**
     * assertSame works because this game keeps one shared instance per block state.
     */
    static void expect(IBlockState state, int... xyz) {
        for (int i = 0; i < xyz.length; i += 3) {
            assertSame(state, world.func_180495_p(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2])));
        }
    }

    /** The message's bytes without the discriminator. */
    static ByteBuf wire(IMessage message) {
        // The unpooled buffer grows as toBytes writes, so later getByte and getInt offsets count
        // from index 0 of the payload.
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        return buf;
    }

    static List<double[]> arcs() {
        // An arc vertex is one whose value at index 8 equals 0.8F. The float is widened to double,
        // so it only matches values that were stored from that same float.
        return GlStateManager.DRAWS.stream().flatMap(draw -> draw.vertices.stream()).filter(v -> v[8] == 0.8F).collect(Collectors.toList());
    }

    static int arcVertices() {
        return arcs().size();
    }

    @Test
    void treeTurnsElementalOrFalls() {
        IBlockState snow = Blocks.field_150431_aC.func_176223_P(), fruit = FRUIT.func_176223_P(), air = Blocks.field_150350_a.func_176223_P();
        BlockElementalBranch charred = IafBlockRegistry.charredBranch;
        set(branch(0, 3), 8, 100, 8);
        set(branch(0, 2), 8, 101, 8);
        set(branch(0, 1), 9, 102, 8);
        set(leaves, 8, 102, 8, 9, 99, 9, 9, 103, 8, 9, 104, 8, 9, 105, 8, 9, 106, 8, 9, 107, 8);
        set(BARE.func_176223_P(), 7, 101, 8);
        set(snow, 8, 103, 8, 7, 100, 8);
        set(COCOA.func_176223_P(), 8, 100, 9);
        set(fruit, 10, 102, 8, 10, 107, 8);
        // Starting at a leaf returns false and leaves the block as it was; only a branch starts
        // the change.
        assertFalse(transformTree(world, new BlockPos(8, 102, 8), charred));
        expect(leaves, 8, 102, 8);
        // From the radius-2 branch, all three connected branches become charred with their radius
        // kept, including the offset one at 9,102,8.
        assertTrue(transformTree(world, new BlockPos(8, 101, 8), charred));
        expect(charred.withRadius(3), 8, 100, 8);
        expect(charred.withRadius(2), 8, 101, 8);
        expect(charred.withRadius(1), 9, 102, 8);
        // leaves up to four face steps away go, with fruit and cocoa beside and snow on top
        expect(air, 8, 102, 8, 7, 101, 8, 9, 103, 8, 9, 106, 8, 8, 103, 8, 8, 100, 9, 10, 102, 8);
        // Leaves further out survive, as does the fruit beside a surviving leaf and the snow under
        // the removed bare leaf at 7,101,8.
        expect(leaves, 9, 107, 8, 9, 99, 9);
        expect(fruit, 10, 107, 8);
        expect(snow, 7, 100, 8);
        // The tick flushes the removed leaves' queued effects into one message.
        mc.runTick();
        ByteBuf sent = wire(net.delivered.get(0));
        // Payload after the 12-byte header: byte 12 is 0 here, byte 13 is the palette count, then
        // 4 bytes per palette entry, then a 2-byte entry count.
        assertEquals(0, sent.getByte(12));
        assertEquals(2, sent.getUnsignedByte(13));
        // The two palette ids are compared as a sum, so their order does not matter.
        assertEquals(Block.func_176210_f(Blocks.field_150362_t.func_176223_P()) + Block.func_176210_f(BARE.func_176223_P()), sent.getInt(14) + sent.getInt(18));
        // Six entries: five removed LEAVES blocks (8,102,8 and 9,103..106,8) plus the one BARE
        // block. Snow, fruit and cocoa are not counted.
        assertEquals(6, sent.getUnsignedShort(22));

        set(branch(0, 3), 4, 99, 4);
        set(branch(0, 1), 4, 100, 4, 4, 101, 4, 5, 101, 4);
        // Felling from a leaf does nothing.
        assertFalse(fellTree(world, new BlockPos(9, 107, 8), leaves, mc.serverPlayer));
        // Cutting at 4,100,4 removes that branch and the two it carries at 4,101,4 and 5,101,4,
        // while the base below stays.
        assertTrue(fellTree(world, new BlockPos(4, 100, 4), branch(0, 1), mc.serverPlayer));
        expect(air, 4, 100, 4, 4, 101, 4, 5, 101, 4);
        expect(branch(0, 3), 4, 99, 4);
    }

    @Test
    void floodFillFollowsDiagonalsUpToItsCap() {
        // 2176 branches in a checkerboard, joined only along edges
        List<BlockPos> tree = new ArrayList<>();
        for (int x = 16; x < 32; x++) {
            for (int y = 120; y < 137; y++) {
                for (int z = 16; z < 32; z++) {
                    // Blocks with an even coordinate sum only touch along edges, so the fill has
                    // to step diagonally to reach more than the first one.
                    if ((x + y + z) % 2 == 0) {
                        tree.add(new BlockPos(x, y, z));
                        set(branch(0, 1), x, y, z);
                    }
                }
            }
        }
        assertTrue(transformTree(world, tree.get(0), IafBlockRegistry.crackledBranch));
        long changed = tree.stream().filter(pos -> world.func_180495_p(pos).func_177230_c() == IafBlockRegistry.crackledBranch).count();
        // Out of 2176, at least the cap of 2048 must turn, and it may go past the cap by no more
        // than 26.
        assertTrue(changed >= 2048 && changed <= 2048 + 26);
    }

    @Test
    void queuedLeavesDissolveOnTheClientWithArcs() {
        for (int i = 0; i < 100; i++) {
            // 100 leaves on a 10 by 10 grid share one pair of trailing arguments; the single leaf
            // at y 81 uses different ones, which is why two messages are delivered.
            queue(world, new BlockPos(i % 10, 80, i / 10), leaves, 4, 2);
        }
        queue(world, new BlockPos(0, 81, 0), leaves, 1, 0);
        mc.runTick();
        assertEquals(2, net.delivered.size());
        // One client particle for each of the 101 queued leaves.
        assertEquals(101, particles.size());
        mc.renderFrame(0.5F);
        // All particles share one draw of 101 × 16 × 4 = 6464 vertices.
        assertTrue(GlStateManager.DRAWS.stream().anyMatch(draw -> draw.vertices.size() == 101 * 16 * 4));
        int arcs = 0;
        for (int t = 0; t < 12; t++) {
            mc.runTick();
            mc.renderFrame(0.5F);
            arcs += arcVertices();
        }
        // Arc vertices show up in at least one of the twelve frames that follow.
        assertTrue(arcs > 0);
    }

    @Test
    void packetsKeepTheirQueueSamplePaletteAndOffsetLimits() {
        // A queue call on the client world sends nothing, and neither does one made while
        // leafBurnEffects is off. The flag is turned back on before the tick.
        queue(mc.field_71441_e, BlockPos.field_177992_a, leaves, 4, 0);
        IceAndFire.CONFIG.leafBurnEffects = false;
        queue(world, BlockPos.field_177992_a, leaves, 4, 0);
        IceAndFire.CONFIG.leafBurnEffects = true;
        mc.runTick();
        assertTrue(net.delivered.isEmpty());
        // 2400 leaves a tick: the ice leaf after them is dropped, the fire ones sampled down to 600
        for (int i = 0; i < 2400; i++) {
            queue(world, new BlockPos(i % 50, 80, i / 50), leaves, 4, 0);
        }
        queue(world, BlockPos.field_177992_a, leaves, 4, 1);
        mc.runTick();
        assertEquals(1, net.delivered.size());
        // The size counts the discriminator: 1 + 12 header + 1 + 1 palette count + one 4-byte
        // palette entry + 2 count + 600 eight-byte entries = 4821.
        assertEquals(List.of(1 + 12 + 1 + 1 + 4 + 2 + 600 * 8), net.sizes);
        // Called directly to reset the records between the two halves of the test.
        clear();
        // 255 of 264 states fit the palette; a 40000 offset is dropped; lightning 200 blocks off reaches no one
        for (int i = 0; i < 264; i++) {
            queue(world, new BlockPos(i % 16, 80, i / 16), branch(i / 8, i % 8 + 1), 4, 1);
        }
        queue(world, new BlockPos(40000, 80, 0), branch(0, 1), 4, 1);
        queue(world, new BlockPos(200, 80, 0), leaves, 4, 2);
        mc.runTick();
        // Only one message is delivered: the 40000 offset and the states past the palette are not
        // in it, and the leaf 200 blocks away sends nothing.
        assertEquals(255, wire(net.delivered.get(0)).getUnsignedByte(13));
        // 255 palette ids of 4 bytes and 255 entries of 8 bytes: 1 + 12 + 1 + 1 + 1020 + 2 + 2040
        // = 3077.
        assertEquals(List.of(1 + 12 + 1 + 1 + 255 * 4 + 2 + 255 * 8), net.sizes);
    }

    @Test
    void particlesWaitByDistanceAndLiveTheirElementsCourse() {
        // distance, element, first and last tick the particle can be gone after
        int[][] cases = {{0, 0, 45, 48}, {4, 0, 25, 28}, {4, 1, 51, 54}, {4, 2, 19, 22}};
        Particle[] spawned = new Particle[cases.length];
        for (int i = 0; i < cases.length; i++) {
            // All four particles are placed at the same spot and differ only in the distance and
            // element from their case row.
            mc.field_71452_i.func_78873_a(spawned[i] = new ParticleLeafDissolve(mc.field_71441_e, new BlockPos(0, 70, 0), leaves, cases[i][0], cases[i][1]));
        }
        int[] gone = new int[cases.length];
        for (int t = 1; t <= 54; t++) {
            mc.runTick();
            for (int i = 0; i < cases.length; i++) {
                // Stores the first tick at which each particle is missing from the list; 0 means
                // it is still alive.
                gone[i] = gone[i] == 0 && !particles.contains(spawned[i]) ? t : gone[i];
            }
        }
        for (int i = 0; i < cases.length; i++) {
            // Each particle must vanish within the tick window given in its row.
            assertTrue(gone[i] >= cases[i][2] && gone[i] <= cases[i][3]);
        }
    }

    @Test
    void arcsCappedPerTickAndDroppedAfterTheirLifespan() {
        for (int t = 0; t < 4; t++) {
            mc.runTick();
        }
        Vec3d from = new Vec3d(0, 70, 0), to = new Vec3d(1, 71, 0);
        for (int i = 0; i < 50; i++) {
            // Fifty arcs are queued at once between two points one block apart on x and y.
            LeafLightningRenderer.arc(from, to);
        }
        int[] drawn = new int[5];
        for (int t = 0; t < 5; t++) {
            mc.renderFrame(0.5F);
            drawn[t] = arcVertices();
            mc.runTick();
        }
        // 800 vertices per frame is 40 arcs of 20 vertices, the per-tick cap. Four frames draw the
        // cap, and the fifth draws nothing once the arcs' lifespan is over.
        assertArrayEquals(new int[] {800, 800, 800, 800, 0}, drawn);
        LeafLightningRenderer.arc(from, to);
        mc.renderFrame(0.5F);
        // A single arc draws 20 vertices, five quads of four.
        assertEquals(20, arcVertices());
        // Each segment is widened by the bolt's size across its own run.
        List<double[]> quads = arcs();
        for (int i = 0; i < quads.size(); i += 4) {
            double[] a = quads.get(i), across = quads.get(i + 1), b = quads.get(i + 3);
            double wx = across[0] - a[0], wy = across[1] - a[1], wz = across[2] - a[2];
            // A zero dot product means the widening vector from a to across is perpendicular to
            // the segment from a to b.
            assertEquals(0, wx * (b[0] - a[0]) + wy * (b[1] - a[1]) + wz * (b[2] - a[2]), 1e-9);
            // The widening vector is 0.025 long for every quad.
            assertEquals(0.025, Math.sqrt(wx * wx + wy * wy + wz * wz), 1e-6);
        }
    }
}
