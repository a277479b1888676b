/*
 * Builds a snow village out of linked structure pieces. generate registers a Start well, lets it
 * open a road from each of its four sides, then keeps taking a random pending road, or a house
 * once no roads are left, and runs that piece's m_214092_ until both pending lists are empty. Each
 * Path adds houses on both sides through addHouseLeft/addHouseRight and may branch into side
 * roads; houses come from pickPiece, which charges per-village limits held in Start.weights and
 * falls back to a small Torch. Road depth is capped at 3 + size, house depth at MAX_HOUSE_DEPTH,
 * and every piece must stay within MAX_DISTANCE of the Start box on each axis. When blocks are
 * placed, most pieces first shift their box onto the averaged ground through levelToGround; the
 * shared zombie flag drops torches and doors and swaps snow villagers for EntityType.f_20530_.
 */
package com.github.alexthe666.iceandfire.world.structure;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.EntitySnowVillager;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

import org.jetbrains.annotations.NotNull;

public class SnowVillagePieces {

    /**
     * Bound on the x and z distance between a new piece's requested position and the Start box's
     * m_162395_/m_162398_ corner. Each axis is tested on its own, so the allowed area is a 225 by
     * 225 square around that corner rather than a circle.
     */
    private static final int MAX_DISTANCE = 112;
    /**
     * Houses are refused once the depth of the piece asking for them exceeds this value; roads use
     * their own, smaller cap of 3 + size in addRoad.
     */
    private static final int MAX_HOUSE_DEPTH = 50;

    /**
     * The Start is handed to accessor.m_142679_ before it expands, so the boxes of the roads it
     * asks for are checked against it.
     */
    public static void generate(final StructurePieceAccessor accessor, final RandomSource random, final int posX, final int posZ, final int size) {
        // The weight list is built once per village and shared through start.weights by every
        // pickPiece call, so its limits and counters hold for the whole village.
        final Start start = new Start(random, posX, posZ, getPieceWeights(random, size), size);
        accessor.m_142679_(start);

        start.m_214092_(start, accessor, random);

        // Roads are always drained before houses. Each piece is removed from its list before its
        // m_214092_ runs, so it expands only once; any pieces it adds land on these lists and keep
        // the loop running.
        while (!start.pendingRoads.isEmpty() || !start.pendingHouses.isEmpty()) {
            final List<StructurePiece> list = start.pendingRoads.isEmpty() ? start.pendingHouses : start.pendingRoads;
            list.remove(random.m_188503_(list.size())).m_214092_(start, accessor, random);
        }
    }

    /**
     * Two entries: weight 75 with a limit drawn by Mth.m_216271_ between 5 + size and 6 + size,
     * and weight 65 with a limit drawn between 3 + size and 5 + size. For size 0 the bounds are
     * 5..6 and 3..5.
     */
    private static List<PieceWeight> getPieceWeights(final RandomSource random, final int size) {
        final List<PieceWeight> list = Lists.newArrayList();
        list.add(new PieceWeight(75, Mth.m_216271_(random, 5 + size, 6 + size)));
        list.add(new PieceWeight(65, Mth.m_216271_(random, 3 + size, 5 + size)));
        // Zero-limit entries are dropped because canSpawnMore treats a limit of 0 as unlimited.
        list.removeIf((pieceWeight) -> pieceWeight.limit == 0);
        return list;
    }

    /**
     * Sums the weight of every entry, exhausted ones included, but returns -1 when no entry has a
     * positive limit with room left. For entries 75 and 65 this gives 140 while either still has
     * room.
     */
    private static int totalWeight(final List<PieceWeight> weights) {
        boolean canSpawn = false;
        int totalWeight = 0;

        for (final PieceWeight weight : weights) {
            if (weight.limit > 0 && weight.spawned < weight.limit) {
                canSpawn = true;
            }

            totalWeight += weight.weight;
        }

        return canSpawn ? totalWeight : -1;
    }

    @Nullable
    private static Village createPiece(final Start start, final StructurePieceAccessor accessor, final RandomSource random, final int posX, final int posY, final int posZ, final Direction facing, final int depth) {
        // The piece type comes only from this random boolean, so the entry pickPiece picked
        // decides which counter is charged, not whether a hut or a lamp is built.
        return random.m_188499_() ? WoodHut.createPiece(start, accessor, random, posX, posY, posZ, facing, depth) : TorchNew.createPiece(start, accessor, random, posX, posY, posZ, facing, depth);
    }

    @Nullable
    private static Village pickPiece(final Start start, final StructurePieceAccessor accessor, final RandomSource random, final int posX, final int posY, final int posZ, final Direction facing, final int depth) {
        // A result of -1 means no entry can spawn, and the method returns null at once without
        // trying the Torch fallback.
        final int totalWeight = totalWeight(start.weights);
        if (totalWeight <= 0) {
            return null;
        }

        // Up to five draws. Each walks the list, subtracting weights until the value goes
        // negative; with entries 75 and 65 and a draw of 80: 80 - 75 = 5, then 5 - 65 = -60, so
        // the second entry is picked.
        for (int i = 0; i < 5; i++) {
            int current = random.m_188503_(totalWeight);

            for (final PieceWeight weight : start.weights) {
                current -= weight.weight;
                if (current < 0) {
                    // The break ends this draw only, and the outer loop moves on to the next. An
                    // entry that is exhausted, or the same as the last one picked while other
                    // entries remain, is refused.
                    if (!weight.canSpawnMore() || (weight == start.lastWeight && start.weights.size() > 1)) {
                        break;
                    }

                    final Village piece = createPiece(start, accessor, random, posX, posY, posZ, facing, depth);
                    if (piece != null) {
                        // The counter only moves when a piece was really created; lastWeight is
                        // recorded for the repeat check above.
                        ++weight.spawned;
                        start.lastWeight = weight;
                        if (!weight.canSpawnMore()) {
                            // An exhausted entry is removed from the shared list, so later totals
                            // shrink and only the remaining entry can be picked.
                            start.weights.remove(weight);
                        }
                        return piece;
                    }
                }
            }
        }

        // After five failed draws a Torch is tried at the same spot, but only if its 3 by 4 by 2
        // box overlaps nothing already in the accessor.
        final BoundingBox box = Torch.findPieceBox(accessor, posX, posY, posZ, facing);
        return box != null ? new Torch(depth, box, facing, start.zombie) : null;
    }

    @Nullable
    private static StructurePiece addHouse(final Start start, final StructurePieceAccessor accessor, final RandomSource random, final int posX, final int posY, final int posZ, final Direction facing, final int depth) {
        // The depth check uses the caller's depth; the new piece gets depth + 1.
        if (depth <= MAX_HOUSE_DEPTH) {
            if (Math.abs(posX - start.m_73547_().m_162395_()) <= MAX_DISTANCE && Math.abs(posZ - start.m_73547_().m_162398_()) <= MAX_DISTANCE) {
                final StructurePiece piece = pickPiece(start, accessor, random, posX, posY, posZ, facing, depth + 1);
                if (piece != null) {
                    // A created house is registered with the accessor and queued so generate later
                    // runs its m_214092_ as well.
                    accessor.m_142679_(piece);
                    start.pendingHouses.add(piece);
                }
                return piece;
            }
            return null;
        }
        return null;
    }

    @Nullable
    private static StructurePiece addRoad(final Start start, final StructurePieceAccessor accessor, final RandomSource random, final int posX, final int posY, final int posZ, final Direction facing, final int depth) {
        // A road needs depth at most 3 + start.size, a free box from Path.findPieceBox, and a box
        // whose m_162396_ exceeds 10, the same test as canGoDeeper. A road that fails any of these
        // is neither registered nor queued.
        if (depth <= 3 + start.size) {
            if (Math.abs(posX - start.m_73547_().m_162395_()) <= MAX_DISTANCE && Math.abs(posZ - start.m_73547_().m_162398_()) <= MAX_DISTANCE) {
                final BoundingBox box = Path.findPieceBox(accessor, random, posX, posY, posZ, facing);
                if (box != null && box.m_162396_() > 10) {
                    final StructurePiece piece = new Path(depth, random, box, facing, start.zombie);
                    accessor.m_142679_(piece);
                    start.pendingRoads.add(piece);
                    return piece;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Root piece of a village. Besides being the central well, it owns the state every other piece
     * reads: the weight list, size, the two pending queues, the last weight used, and the zombie
     * flag, which is set when random.m_188503_(50) returns 0 and passed on to every later piece.
     */
    public static class Start extends Well {
        /**
         * Entries are removed by pickPiece once exhausted, so this list shrinks as the village
         * grows.
         */
        final List<PieceWeight> weights;
        final int size;
        final List<StructurePiece> pendingHouses = Lists.newArrayList();
        final List<StructurePiece> pendingRoads = Lists.newArrayList();
        /**
         * Starts as null, so the first house pick is never refused as a repeat.
         */
        PieceWeight lastWeight;

        public Start(final RandomSource random, final int posX, final int posZ, final List<PieceWeight> weights, final int size) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_WELL.get(), 0, random, posX, posZ, random.m_188503_(50) == 0);
            this.weights = weights;
            this.size = size;
        }

    }

    /**
     * Spawn quota for one house entry: weight steers the draw in pickPiece, limit caps how many
     * may be charged to it, and spawned counts them.
     */
    static class PieceWeight {
        final int weight;
        final int limit;
        int spawned;

        PieceWeight(final int weight, final int limit) {
            this.weight = weight;
            this.limit = limit;
        }

        /**
         * A limit of 0 reads as unlimited here, while totalWeight does not count a zero-limit
         * entry as able to spawn.
         */
        boolean canSpawnMore() {
            return this.limit == 0 || this.spawned < this.limit;
        }
    }

    /**
     * Base for all village pieces. It stores the measured ground height, the zombie flag and how
     * many villagers have been spawned, saves all three under HPos, VCount and Zombie, and offers
     * helpers to attach houses beside a road, move the box onto the ground, clear columns, and
     * place torches, doors and villagers.
     */
    public abstract static class Village extends StructurePiece {
        /**
         * -1 means not yet measured. Once set, levelToGround stops shifting the box, and because
         * the value is saved, a reloaded piece is not shifted a second time.
         */
        protected int averageGroundLvl = -1;
        protected boolean zombie;
        /**
         * Saved with the piece so spawnVillagers can resume from this count instead of spawning
         * the same villagers again on a later call.
         */
        private int villagersSpawned;

        protected Village(final StructurePieceType pieceType, final int depth, final BoundingBox box, final Direction facing, final boolean zombie) {
            super(pieceType, depth, box);
            this.m_73519_(facing);
            this.zombie = zombie;
        }

        /**
         * Reads the same keys that m_183620_ writes; the two must be renamed together.
         */
        protected Village(final StructurePieceType pieceType, final CompoundTag tag) {
            super(pieceType, tag);
            this.averageGroundLvl = tag.m_128451_("HPos");
            this.villagersSpawned = tag.m_128451_("VCount");
            this.zombie = tag.m_128471_("Zombie");
        }

        @Override
        protected void m_183620_(@NotNull final StructurePieceSerializationContext ctx, @NotNull final CompoundTag tag) {
            tag.m_128405_("HPos", this.averageGroundLvl);
            tag.m_128405_("VCount", this.villagersSpawned);
            tag.m_128379_("Zombie", this.zombie);
        }

        /**
         * Used by the house factories to reject boxes whose m_162396_ is 10 or lower; a null box
         * is also rejected.
         */
        protected static boolean canGoDeeper(final BoundingBox box) {
            return box != null && box.m_162396_() > 10;
        }

        @Nullable
        protected StructurePiece addHouseLeft(final Start start, final StructurePieceAccessor accessor, final RandomSource random, final int yOffset, final int roadOffset) {
            // A piece with no direction from m_73549_ adds no house.
            Direction direction = this.m_73549_();
            if (direction == null) {
                return null;
            } else {
                StructurePiece piece;
                switch (direction) {
                    // For a road running west or east, houses go on the side beyond its m_162398_
                    // edge and face north. Otherwise they go beyond its m_162395_ edge and face
                    // west. roadOffset is the offset along the road.
                    case WEST, EAST -> piece = SnowVillagePieces.addHouse(start, accessor, random, this.f_73383_.m_162395_() + roadOffset, this.f_73383_.m_162396_() + yOffset, this.f_73383_.m_162398_() - 1, Direction.NORTH, this.m_73548_());
                    default -> piece = SnowVillagePieces.addHouse(start, accessor, random, this.f_73383_.m_162395_() - 1, this.f_73383_.m_162396_() + yOffset, this.f_73383_.m_162398_() + roadOffset, Direction.WEST, this.m_73548_());
                }

                return piece;
            }
        }

        @Nullable
        protected StructurePiece addHouseRight(final Start start, final StructurePieceAccessor accessor, final RandomSource random, final int yOffset, final int roadOffset) {
            // Mirror of addHouseLeft. For a road running west or east the house goes beyond its
            // m_162401_ edge and faces south; otherwise it goes beyond its m_162399_ edge and
            // faces east.
            final Direction direction = this.m_73549_();
            if (direction == null) {
                return null;
            } else {
                StructurePiece piece;
                switch (direction) {
                    case WEST, EAST -> piece = SnowVillagePieces.addHouse(start, accessor, random, this.f_73383_.m_162395_() + roadOffset, this.f_73383_.m_162396_() + yOffset, this.f_73383_.m_162401_() + 1, Direction.SOUTH, this.m_73548_());
                    default -> piece = SnowVillagePieces.addHouse(start, accessor, random, this.f_73383_.m_162399_() + 1, this.f_73383_.m_162396_() + yOffset, this.f_73383_.m_162398_() + roadOffset, Direction.EAST, this.m_73548_());
                }

                return piece;
            }
        }

        /**
         * Averages the ground height over the columns of this piece's box that the passed box
         * contains, taking for each column the larger of the MOTION_BLOCKING_NO_LEAVES height and
         * generator.m_6337_(). It then moves the box up or down by average - m_162400_ +
         * verticalDist + sideDist. Example: columns at 70, 70 and 71 give 211 / 3 = 70; with
         * m_162400_ 64, verticalDist 6 and sideDist -1 the box moves by 11.
         */
        protected boolean levelToGround(final WorldGenLevel level, final ChunkGenerator generator, final BoundingBox box, final int verticalDist, final int sideDist) {
            if (this.averageGroundLvl < 0) {
                int total = 0;
                int amount = 0;
                final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

                for (int z = this.f_73383_.m_162398_(); z <= this.f_73383_.m_162401_(); ++z) {
                    for (int x = this.f_73383_.m_162395_(); x <= this.f_73383_.m_162399_(); ++x) {
                        // The y of 64 is only a probe for the containment test; the heights come
                        // from the heightmap.
                        pos.m_122178_(x, 64, z);
                        if (box.m_71051_(pos)) {
                            total += Math.max(level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), generator.m_6337_());
                            ++amount;
                        }
                    }
                }

                // When none of the piece's columns fall inside the passed box, nothing is
                // measured, and false tells the caller to place no blocks in this call.
                if (amount == 0) {
                    return false;
                }

                this.averageGroundLvl = total / amount;
                this.f_73383_.m_162367_(0, this.averageGroundLvl - this.f_73383_.m_162400_() + verticalDist + sideDist, 0);
                return true;
            }

            return true;
        }

        protected void clearUpwards(final WorldGenLevel level, final int posX, final int posY, final int posZ, final BoundingBox box) {
            // Local coordinates are turned into a world position by m_163582_, and only that first
            // position is tested against the box; the column then climbs without further box
            // checks.
            final BlockPos.MutableBlockPos pos = this.m_163582_(posX, posY, posZ);
            if (box.m_71051_(pos)) {
                // Replaces blocks with Blocks.f_50016_ until m_46859_ holds at the position or it
                // reaches one below m_151558_(), so the loop always ends at the world's height
                // limit.
                while (!level.m_46859_(pos) && pos.m_123342_() < level.m_151558_() - 1) {
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
                    pos.m_122173_(Direction.UP);
                }
            }
        }

        protected void placeTorch(final WorldGenLevel level, final Direction facing, final int x, final int y, final int z, final BoundingBox box) {
            // Zombie villages get no torches.
            if (!this.zombie) {
                this.m_73434_(level, Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, facing), x, y, z, box);
            }

        }

        protected void placeDoor(final WorldGenLevel level, final BoundingBox box, final int x, final int y, final int z) {
            if (!this.zombie) {
                // Both halves share the north facing; the lower half goes at y and the upper half
                // at y + 1. A zombie village keeps only the opening cleared before this call.
                final BlockState door = Blocks.f_50484_.m_49966_().m_61124_(DoorBlock.f_52726_, Direction.NORTH);
                this.m_73434_(level, door.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER), x, y, z, box);
                this.m_73434_(level, door.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), x, y + 1, z, box);
            }

        }

        /**
         * Spawns villagers in a row along x starting at posX + villagersSpawned, up to amount in
         * total. The loop stops at the first position outside the box, so the rest wait for a
         * later call whose box covers them. Example: amount 1 and a count of 0 spawns one villager
         * at posX; once the count is 1, later calls spawn none.
         */
        protected void spawnVillagers(final WorldGenLevel level, final BoundingBox box, final int posX, final int posY, final int posZ, final int amount, final int profession, @Nullable final BlockPos jobSite) {
            for (int i = this.villagersSpawned; i < amount; ++i) {
                final BlockPos pos = this.m_163582_(posX + i, posY, posZ);
                if (!box.m_71051_(pos)) {
                    break;
                }

                // The count goes up before the entity is made, so a null mob still uses up a slot
                // and is never retried.
                ++this.villagersSpawned;
                final Mob mob = this.zombie ? EntityType.f_20530_.m_20615_(level.m_6018_()) : IafEntityRegistry.SNOW_VILLAGER.get().m_20615_(level.m_6018_());
                if (mob != null) {
                    // Centred on the block horizontally, with zero yaw and pitch, and prepared by
                    // m_6518_ with MobSpawnType.STRUCTURE before it is added to the level.
                    mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
                    mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, null, null);

                    // Only snow villagers get a profession and job site; the entity made in a
                    // zombie village skips this step.
                    if (mob instanceof EntitySnowVillager villager) {
                        villager.setProfession(profession);
                        villager.setJobSite(jobSite);
                    }
                    mob.m_21530_();
                    level.m_47205_(mob);
                }
            }

        }
    }

    /**
     * Central piece: a 6 by 15 by 6 box starting at y 64, with a random horizontal facing, whose
     * roads start the whole network.
     */
    public static class Well extends Village {

        public Well(final StructurePieceType pieceType, final int depth, final RandomSource random, final int posX, final int posZ, final boolean zombie) {
            super(pieceType, depth, new BoundingBox(posX, 64, posZ, posX + 5, 78, posZ + 5), Direction.Plane.HORIZONTAL.m_235690_(random), zombie);
        }

        public Well(final CompoundTag tag) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_WELL.get(), tag);
        }

        /**
         * The serialization context is ignored; this just delegates to the tag constructor.
         */
        public Well(final StructurePieceSerializationContext ctx, final CompoundTag tag) {
            this(tag);
        }

        @Override
        public void m_214092_(@NotNull final StructurePiece start, @NotNull final StructurePieceAccessor accessor, @NotNull final RandomSource random) {
            // The cast assumes generate passed the village's Start; any other piece would throw
            // here.
            final Start villageStart = (Start) start;
            // One road per side, each one block outside the well's edge, offset by one along it,
            // and set four below m_162400_, all at the well's own depth.
            SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162395_() - 1, this.f_73383_.m_162400_() - 4, this.f_73383_.m_162398_() + 1, Direction.WEST, this.m_73548_());
            SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162399_() + 1, this.f_73383_.m_162400_() - 4, this.f_73383_.m_162398_() + 1, Direction.EAST, this.m_73548_());
            SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162395_() + 1, this.f_73383_.m_162400_() - 4, this.f_73383_.m_162398_() - 1, Direction.NORTH, this.m_73548_());
            SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162395_() + 1, this.f_73383_.m_162400_() - 4, this.f_73383_.m_162401_() + 1, Direction.SOUTH, this.m_73548_());
        }

        @Override
        public void m_213694_(@NotNull final WorldGenLevel level, @NotNull final StructureManager manager, @NotNull final ChunkGenerator generator, @NotNull final RandomSource random, @NotNull final BoundingBox box, @NotNull final ChunkPos chunkPos, @NotNull final BlockPos pivot) {
            // A sideDist of 3 moves the well to average height - m_162400_ + 3.
            if (this.levelToGround(level, generator, box, 0, 3)) {
                final BlockState ice = Blocks.f_50354_.m_49966_();
                final BlockState water = Blocks.f_49990_.m_49966_();
                final BlockState torch = Blocks.f_50081_.m_49966_();

                // Fills local x and z 1..4 from y 0 to 12 with the ice and water states, then sets
                // a 2 by 2 patch of water at the centre of y 12 with the torch state in the four
                // corners.
                this.m_73441_(level, box, 1, 0, 1, 4, 12, 4, ice, water, false);

                // @formatter:off
                this.m_73434_(level, water, 2, 12, 2, box);
                this.m_73434_(level, water, 3, 12, 2, box);
                this.m_73434_(level, water, 2, 12, 3, box);
                this.m_73434_(level, water, 3, 12, 3, box);
                this.m_73434_(level, torch, 1, 12, 1, box);
                this.m_73434_(level, torch, 4, 12, 1, box);
                this.m_73434_(level, torch, 1, 12, 4, box);
                this.m_73434_(level, torch, 4, 12, 4, box);
                // @formatter:on
            }
        }
    }

    /**
     * Straight road piece, 3 wide, whose length in multiples of 7 is also saved under Length. When
     * it expands it lines both sides with houses and may branch into side roads at its ends.
     */
    public static class Path extends Village {
        private final int length;

        public Path(final int depth, final RandomSource random, final BoundingBox box, final Direction facing, final boolean zombie) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_PATH.get(), depth, box, facing, zombie);
            // Takes the larger of the box's m_71056_ and m_71058_, so it is the road's length
            // whichever way it faces; m_214092_ uses it to bound house offsets.
            this.length = Math.max(box.m_71056_(), box.m_71058_());
        }

        public Path(final StructurePieceSerializationContext ctx, final CompoundTag tag) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_PATH.get(), tag);
            this.length = tag.m_128451_("Length");
        }

        @Override
        protected void m_183620_(@NotNull final StructurePieceSerializationContext ctx, @NotNull final CompoundTag tag) {
            super.m_183620_(ctx, tag);
            tag.m_128405_("Length", this.length);
        }

        @Nullable
        static BoundingBox findPieceBox(final StructurePieceAccessor accessor, final RandomSource random, final int posX, final int posY, final int posZ, final Direction facing) {
            // The multiplier comes from Mth.m_216271_ with bounds 3 and 5, and lengths are tried
            // longest first in steps of 7. With a multiplier of 4 it tries 28, 21, 14 and then 7,
            // returning the first box that overlaps nothing in the accessor, or null.
            for (int i = 7 * Mth.m_216271_(random, 3, 5); i >= 7; i -= 7) {
                final BoundingBox box = BoundingBox.m_71031_(posX, posY, posZ, 0, 0, 0, 3, 3, i, facing);
                if (accessor.m_141921_(box) == null) {
                    return box;
                }
            }

            return null;
        }

        @Override
        public void m_214092_(@NotNull final StructurePiece start, @NotNull final StructurePieceAccessor accessor, @NotNull final RandomSource random) {
            final Start villageStart = (Start) start;
            // Records whether any house was attached; side roads are only tried when at least one
            // was.
            boolean pieceSpawned = false;

            // House left
            for (int x = random.m_188503_(5); x < this.length - 8; x += 2 + random.m_188503_(5)) {
                final StructurePiece piece = this.addHouseLeft(villageStart, accessor, random, 0, x);
                if (piece != null) {
                    x += Math.max(piece.m_73547_().m_71056_(), piece.m_73547_().m_71058_());
                    pieceSpawned = true;
                }
            }

            // House right
            for (int x = random.m_188503_(5); x < this.length - 8; x += 2 + random.m_188503_(5)) {
                final StructurePiece piece = this.addHouseRight(villageStart, accessor, random, 0, x);
                if (piece != null) {
                    x += Math.max(piece.m_73547_().m_71056_(), piece.m_73547_().m_71058_());
                    pieceSpawned = true;
                }
            }

            final Direction facing = this.m_73549_();
            // Each branch needs a house on this road, a positive random.m_188503_(3) and a known
            // facing. This branch leaves on the north side for west or east roads and on the west
            // side otherwise.
            if (pieceSpawned && random.m_188503_(3) > 0 && facing != null) {
                switch (facing) {
                    case WEST -> SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162395_(), this.f_73383_.m_162396_(), this.f_73383_.m_162398_() - 1, Direction.NORTH, this.m_73548_());
                    case EAST -> SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162399_() - 2, this.f_73383_.m_162396_(), this.f_73383_.m_162398_() - 1, Direction.NORTH, this.m_73548_());
                    case SOUTH -> SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162395_() - 1, this.f_73383_.m_162396_(), this.f_73383_.m_162401_() - 2, Direction.WEST, this.m_73548_());
                    default -> SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162395_() - 1, this.f_73383_.m_162396_(), this.f_73383_.m_162398_(), Direction.WEST, this.m_73548_());
                }
            }

            // A second, independent roll for the opposite side: south for west or east roads, east
            // otherwise.
            if (pieceSpawned && random.m_188503_(3) > 0 && facing != null) {
                switch (facing) {
                    case WEST -> SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162395_(), this.f_73383_.m_162396_(), this.f_73383_.m_162401_() + 1, Direction.SOUTH, this.m_73548_());
                    case EAST -> SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162399_() - 2, this.f_73383_.m_162396_(), this.f_73383_.m_162401_() + 1, Direction.SOUTH, this.m_73548_());
                    case SOUTH -> SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162399_() + 1, this.f_73383_.m_162396_(), this.f_73383_.m_162401_() - 2, Direction.EAST, this.m_73548_());
                    default -> SnowVillagePieces.addRoad(villageStart, accessor, random, this.f_73383_.m_162399_() + 1, this.f_73383_.m_162396_(), this.f_73383_.m_162398_(), Direction.EAST, this.m_73548_());
                }
            }
        }

        @Override
        public void m_213694_(@NotNull final WorldGenLevel level, @NotNull final StructureManager manager, @NotNull final ChunkGenerator generator, @NotNull final RandomSource random, @NotNull final BoundingBox box, @NotNull final ChunkPos chunkPos, @NotNull final BlockPos pivot) {
            // Each column's position starts at the larger of the heightmap value minus 1 and
            // m_6337_() minus 1, then moves down. A Blocks.f_50440_ block under open space or
            // f_50125_ becomes frozen path, with the block above cleared. A block that passes
            // m_60819_().m_76178_() and is not f_50126_ is turned into gravel over cobble if it is
            // one of three listed blocks, and is otherwise skipped downward. Any other block
            // becomes planks. Columns that reach below m_6337_() minus 1 are left unchanged.
            final BlockState soil = IafBlockRegistry.FROZEN_DIRT_PATH.get().m_49966_();
            final BlockState planks = Blocks.f_50741_.m_49966_();
            final BlockState gravel = Blocks.f_49994_.m_49966_();
            final BlockState cobble = Blocks.f_50652_.m_49966_();
            final int seaLevel = generator.m_6337_();

            for (int x = this.f_73383_.m_162395_(); x <= this.f_73383_.m_162399_(); ++x) {
                for (int z = this.f_73383_.m_162398_(); z <= this.f_73383_.m_162401_(); ++z) {
                    // A fresh position is made per column; its y of 64 is only used for the box
                    // test before the real height is set.
                    final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, 64, z);

                    if (box.m_71051_(pos)) {
                        pos.m_142448_(Math.max(level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) - 1, seaLevel - 1));

                        while (pos.m_123342_() >= seaLevel - 1) {
                            final BlockState state = level.m_8055_(pos);
                            final BlockState above = level.m_8055_(pos.m_7494_());

                            if (state.m_60713_(Blocks.f_50440_) && (above.m_60795_() || above.m_60713_(Blocks.f_50125_))) {
                                if (above.m_60713_(Blocks.f_50125_)) {
                                    level.m_7731_(pos.m_7494_(), Blocks.f_50016_.m_49966_(), 2);
                                }

                                level.m_7731_(pos, soil, 2);
                                break;
                            }

                            if (state.m_60819_().m_76178_() && !state.m_60713_(Blocks.f_50126_)) {
                                if (state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_50062_) || state.m_60713_(Blocks.f_50394_)) {
                                    level.m_7731_(pos, gravel, 2);
                                    level.m_7731_(pos.m_7495_(), cobble, 2);
                                    break;
                                }

                                pos.m_122173_(Direction.DOWN);
                                continue;
                            }

                            level.m_7731_(pos, planks, 2);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Fallback piece from pickPiece. Its box is only checked for overlap, not with canGoDeeper.
     */
    public static class Torch extends Village {

        public Torch(final int depth, final BoundingBox box, final Direction facing, final boolean zombie) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_TORCH.get(), depth, box, facing, zombie);
        }

        public Torch(final StructurePieceSerializationContext ctx, final CompoundTag tag) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_TORCH.get(), tag);
        }

        @Nullable
        static BoundingBox findPieceBox(final StructurePieceAccessor accessor, final int posX, final int posY, final int posZ, final Direction facing) {
            final BoundingBox box = BoundingBox.m_71031_(posX, posY, posZ, 0, 0, 0, 3, 4, 2, facing);
            return accessor.m_141921_(box) != null ? null : box;
        }

        @Override
        public void m_213694_(@NotNull final WorldGenLevel level, @NotNull final StructureManager manager, @NotNull final ChunkGenerator generator, @NotNull final RandomSource random, @NotNull final BoundingBox box, @NotNull final ChunkPos chunkPos, @NotNull final BlockPos pivot) {
            // A verticalDist of 4 and a sideDist of -1 move the box to average height - m_162400_
            // + 3.
            if (this.levelToGround(level, generator, box, 4, -1)) {
                final BlockState fence = Blocks.f_50132_.m_49966_();

                // Clears the whole 3 by 4 by 2 box with the Blocks.f_50016_ state, then builds a
                // three-high fence post at local x 1, topped by Blocks.f_50041_, with a torch on
                // each of the four sides.
                this.m_73441_(level, box, 0, 0, 0, 2, 3, 1, Blocks.f_50016_.m_49966_(), Blocks.f_50016_.m_49966_(), false);
                this.m_73434_(level, fence, 1, 0, 0, box);
                this.m_73434_(level, fence, 1, 1, 0, box);
                this.m_73434_(level, fence, 1, 2, 0, box);
                this.m_73434_(level, Blocks.f_50041_.m_49966_(), 1, 3, 0, box);
                this.placeTorch(level, Direction.EAST, 2, 3, 0, box);
                this.placeTorch(level, Direction.NORTH, 1, 3, 1, box);
                this.placeTorch(level, Direction.WEST, 0, 3, 0, box);
                this.placeTorch(level, Direction.SOUTH, 1, 3, -1, box);
            }
        }
    }

    /**
     * Lamp post picked by createPiece in place of a hut. It uses the hut's 4 by 6 by 5 box and the
     * same canGoDeeper and overlap tests, but builds only a post.
     */
    public static class TorchNew extends Village {

        public TorchNew(final int depth, final BoundingBox box, final Direction facing, final boolean zombie) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_LAMP.get(), depth, box, facing, zombie);
        }

        public TorchNew(final StructurePieceSerializationContext ctx, final CompoundTag tag) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_LAMP.get(), tag);
        }

        @Nullable
        static TorchNew createPiece(final Start start, final StructurePieceAccessor accessor, final RandomSource random, final int posX, final int posY, final int posZ, final Direction facing, final int depth) {
            final BoundingBox box = BoundingBox.m_71031_(posX, posY, posZ, 0, 0, 0, 4, 6, 5, facing);
            return canGoDeeper(box) && accessor.m_141921_(box) == null ? new TorchNew(depth, box, facing, start.zombie) : null;
        }

        @Override
        public void m_213694_(@NotNull final WorldGenLevel level, @NotNull final StructureManager manager, @NotNull final ChunkGenerator generator, @NotNull final RandomSource random, @NotNull final BoundingBox box, @NotNull final ChunkPos chunkPos, @NotNull final BlockPos pivot) {
            // A sideDist of 5 moves the box to average height - m_162400_ + 5. Unlike Torch, the
            // box is not cleared before the post is built.
            if (this.levelToGround(level, generator, box, 0, 5)) {
                final BlockState fence = Blocks.f_50479_.m_49966_();

                this.m_73434_(level, fence, 1, 0, 0, box);
                this.m_73434_(level, fence, 1, 1, 0, box);
                this.m_73434_(level, fence, 1, 2, 0, box);
                this.m_73434_(level, Blocks.f_50109_.m_49966_(), 1, 3, 0, box);
                this.placeTorch(level, Direction.EAST, 2, 3, 0, box);
                this.placeTorch(level, Direction.NORTH, 1, 3, 1, box);
                this.placeTorch(level, Direction.WEST, 0, 3, 0, box);
                this.placeTorch(level, Direction.SOUTH, 1, 3, -1, box);
            }

        }
    }

    /**
     * One-room house. Its tall-or-short layout, table position and villager profession are rolled
     * once and saved under C, T and P, so the same house is rebuilt identically after a reload.
     */
    public static class WoodHut extends Village {
        private final boolean isTallHouse;
        private final int tablePosition;
        /**
         * Not final because a saved tag without P loads as -1, and the value is re-rolled the
         * first time the house is built.
         */
        private int profession;

        public WoodHut(final int depth, final RandomSource random, final BoundingBox box, final Direction facing, final boolean zombie) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_HUT.get(), depth, box, facing, zombie);
            this.isTallHouse = random.m_188499_();
            this.tablePosition = random.m_188503_(3);
            this.profession = random.m_188503_(EntitySnowVillager.PROFESSION_COUNT);
        }

        public WoodHut(final StructurePieceSerializationContext ctx, final CompoundTag tag) {
            super(IafStructurePieceTypes.SNOW_VILLAGE_HUT.get(), tag);
            this.tablePosition = tag.m_128451_("T");
            this.isTallHouse = tag.m_128471_("C");
            // A missing P key gives -1, which the build step replaces with a fresh roll.
            this.profession = tag.m_128441_("P") ? tag.m_128451_("P") : -1;
        }

        @Override
        protected void m_183620_(@NotNull final StructurePieceSerializationContext ctx, @NotNull final CompoundTag tag) {
            super.m_183620_(ctx, tag);
            tag.m_128405_("T", this.tablePosition);
            tag.m_128379_("C", this.isTallHouse);
            tag.m_128405_("P", this.profession);
        }

        @Nullable
        static WoodHut createPiece(final Start start, final StructurePieceAccessor accessor, final RandomSource random, final int posX, final int posY, final int posZ, final Direction facing, final int depth) {
            final BoundingBox box = BoundingBox.m_71031_(posX, posY, posZ, 0, 0, 0, 4, 6, 5, facing);
            return canGoDeeper(box) && accessor.m_141921_(box) == null ? new WoodHut(depth, random, box, facing, start.zombie) : null;
        }

        @Override
        public void m_213694_(@NotNull final WorldGenLevel level, @NotNull final StructureManager manager, @NotNull final ChunkGenerator generator, @NotNull final RandomSource random, @NotNull final BoundingBox box, @NotNull final ChunkPos chunkPos, @NotNull final BlockPos pivot) {
            // A verticalDist of 6 and a sideDist of -1 move the box to average height - m_162400_
            // + 5.
            if (this.levelToGround(level, generator, box, 6, -1)) {
                final BlockState floor = IafBlockRegistry.FROZEN_COBBLESTONE.get().m_49966_();
                final BlockState snow = Blocks.f_50127_.m_49966_();
                final BlockState stairs = Blocks.f_50157_.m_49966_().m_61124_(StairBlock.f_56841_, Direction.NORTH);
                final BlockState ice = Blocks.f_50354_.m_49966_();
                final BlockState fence = Blocks.f_50132_.m_49966_();
                final BlockState air = Blocks.f_50016_.m_49966_();

                // The interior is cleared before the floor is laid, so terrain that cut into the
                // box does not survive inside.
                this.m_73441_(level, box, 1, 1, 1, 3, 5, 4, air, air, false);
                this.m_73441_(level, box, 0, 0, 0, 3, 0, 4, floor, floor, false);

                // The ice layer inside goes at y 4 for a tall house and at y 5 otherwise.
                if (this.isTallHouse) {
                    this.m_73441_(level, box, 1, 4, 1, 2, 4, 3, ice, ice, false);
                } else {
                    this.m_73441_(level, box, 1, 5, 1, 2, 5, 3, ice, ice, false);
                }

                // @formatter:off
                this.m_73434_(level, ice,  1, 4, 0, box);
                this.m_73434_(level, ice,  2, 4, 0, box);
                this.m_73434_(level, ice,  1, 4, 4, box);
                this.m_73434_(level, ice,  2, 4, 4, box);
                this.m_73434_(level, ice,  0, 4, 1, box);
                this.m_73434_(level, ice,  0, 4, 2, box);
                this.m_73434_(level, ice,  0, 4, 3, box);
                this.m_73434_(level, ice,  3, 4, 1, box);
                this.m_73434_(level, ice,  3, 4, 2, box);
                this.m_73434_(level, ice,  3, 4, 3, box);
                // Ice corner posts from y 1 to 3, with snow walls filling the sides between them.
                this.m_73441_(level, box, 0, 1, 0, 0, 3, 0, ice, ice, false);
                this.m_73441_(level, box, 3, 1, 0, 3, 3, 0, ice, ice, false);
                this.m_73441_(level, box, 0, 1, 4, 0, 3, 4, ice, ice, false);
                this.m_73441_(level, box, 3, 1, 4, 3, 3, 4, ice, ice, false);
                this.m_73441_(level, box, 0, 1, 1, 0, 3, 3, snow, snow, false);
                this.m_73441_(level, box, 3, 1, 1, 3, 3, 3, snow, snow, false);
                this.m_73441_(level, box, 1, 1, 0, 2, 3, 0, snow, snow, false);
                this.m_73441_(level, box, 1, 1, 4, 2, 3, 4, snow, snow, false);
                // One f_50306_ block in the middle of each of the two walls at local x 0 and x 3,
                // at y 2.
                this.m_73434_(level, Blocks.f_50306_.m_49966_(), 0, 2, 2, box);
                this.m_73434_(level, Blocks.f_50306_.m_49966_(), 3, 2, 2, box);

                // A tablePosition of 0 means no table; 1 or 2 puts a fence with f_50167_ on top at
                // that x against the back wall.
                if (this.tablePosition > 0) {
                    this.m_73434_(level, fence, this.tablePosition, 1, 3, box);
                    this.m_73434_(level, Blocks.f_50167_.m_49966_(), this.tablePosition, 2, 3, box);
                }

                // The doorway is cleared before placeDoor, so a zombie house, which gets no door,
                // still has an opening.
                this.m_73434_(level, air, 1, 1, 0, box);
                this.m_73434_(level, air, 1, 2, 0, box);
                this.placeDoor(level, box, 1, 1, 0);

                // A stair goes in front of the door only when that spot is empty and the block
                // under it is not; frozen path under the stair becomes f_50440_.
                if (this.m_73398_(level, 1, 0, -1, box).m_60795_() && !this.m_73398_(level, 1, -1, -1, box).m_60795_()) {
                    this.m_73434_(level, stairs, 1, 0, -1, box);
                    if (this.m_73398_(level, 1, -1, -1, box).m_60713_(IafBlockRegistry.FROZEN_DIRT_PATH.get())) {
                        this.m_73434_(level, Blocks.f_50440_.m_49966_(), 1, -1, -1, box);
                    }
                }

                // Over the 4 by 5 footprint, clearUpwards empties each column from y 6 up, and
                // m_73528_ is called with the floor state at y -1.
                for (int z = 0; z < 5; ++z) {
                    for (int x = 0; x < 4; ++x) {
                        this.clearUpwards(level, x, 6, z, box);
                        this.m_73528_(level, floor, x, -1, z, box);
                    }
                }

                if (this.profession < 0) {
                    this.profession = random.m_188503_(EntitySnowVillager.PROFESSION_COUNT);
                }

                // The job-site block sits at local (2,1,1) and one villager is spawned at (1,1,2).
                // The job site is passed only when it lies inside the current box, and null
                // otherwise.
                this.m_73434_(level, EntitySnowVillager.getJobSiteBlock(this.profession), 2, 1, 1, box);
                final BlockPos jobSite = this.m_163582_(2, 1, 1);
                this.spawnVillagers(level, box, 1, 1, 2, 1, this.profession, box.m_71051_(jobSite) ? jobSite : null);
            }
        }
    }
}
