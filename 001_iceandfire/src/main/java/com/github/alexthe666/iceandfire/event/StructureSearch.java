/*
 * Teleports a player to a structure, searching one server world at a time when no known site is
 * ready. start tries the nearest recorded site first; otherwise it registers a Search in SEARCHES.
 * onWorldTick advances that search at the end of each tick, either by reading saved chunks ring by
 * ring or by generating fresh chunks outward from the player's starting position. Each tick it
 * rechecks StructureLocatorData and stops once a site lies in a generated chunk. While a chunk is
 * being populated, getPopulationTarget and getNearbySites expose the search, and onChunkLoad
 * records chunks loaded meanwhile so populate can unload them afterwards.
 */
package com.github.alexthe666.iceandfire.event;

import com.github.alexthe666.iceandfire.world.LocatableStructure;
import com.github.alexthe666.iceandfire.world.StructureLocatorData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.storage.AnvilChunkLoader;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "iceandfire")
public final class StructureSearch {

    /**
     * Saved-chunk scanning stops after ring 128 around the origin chunk, roughly 2048 blocks out.
     */
    private static final int SAVED_RADIUS_CHUNKS = 128;
    /**
     * Exploration continues while radius times stride stays within this many chunks. Multiplied by
     * 16, it also gives the 8192-block exclusion radius used for samples, sites and the exploring
     * message.
     */
    private static final int EXPLORATION_RADIUS_CHUNKS = 512;
    private static final int NEARBY_RADIUS_CHUNKS = 32;
    /**
     * Past ring 32, exploration samples every fourth chunk, so nearby chunks are covered one by
     * one and distant ones on a coarser grid.
     */
    private static final int DISTANT_STEP_CHUNKS = 4;
    private static final int POPULATION_LIMIT = 256;
    /**
     * Distance is split into 512-block bands, and each band may take at most 16 populations before
     * the search jumps to the next band.
     */
    private static final int POPULATIONS_PER_BAND = 16;
    private static final int CANDIDATES_PER_TICK = 128;
    private static final int SAVED_CANDIDATES_PER_TICK = 1024;
    /**
     * Caps how many saved chunks scanSavedChunks reads markers from in one tick, separately from
     * the 1024-candidate cap.
     */
    private static final int CHUNK_READS_PER_TICK = 8;
    /**
     * Keyed by world, so each world has at most one search; entries are removed on success,
     * failure, player loss or world unload.
     */
    private static final Map<World, Search> SEARCHES = new HashMap<>();

    private StructureSearch() {
    }

    /**
     * Returns the searched structure when the position lies in the chunk a search in this world
     * is currently populating, otherwise null.
     */
    @Nullable
    public static LocatableStructure getPopulationTarget(World world, BlockPos pos) {
        Search search = SEARCHES.get(world);

        if (search == null || search.populationChunk == null) {
            return null;
        }

        ChunkPos chunk = search.populationChunk;

        // The shift by 4 turns block coordinates into chunk coordinates and floors negatives, so x
        // = -1 falls in chunk -1.
        return chunk.x == pos.getX() >> 4 && chunk.z == pos.getZ() >> 4 ? search.structure : null;
    }

    /**
     * Candidate sites collected around the chunk a search in this world is currently populating.
     */
    static List<BlockPos> getNearbySites(World world) {
        Search search = SEARCHES.get(world);

        // Returns the search's own list rather than a copy; it only holds entries while populate
        // is generating, because populate clears it in its finally block.
        return search == null ? Collections.emptyList() : search.nearbySites;
    }

    /**
     * Returns true when a search was registered or an immediate teleport succeeded; a failed
     * landing at a known site returns false and starts no search.
     */
    public static boolean start(EntityPlayerMP player, LocatableStructure structure, boolean undiscovered) {
        WorldServer world = player.getServerWorld();

        // The check is per world, so a second player in the same world is refused until the first
        // search ends.
        if (SEARCHES.containsKey(world)) {
            player.sendStatusMessage(new TextComponentTranslation("message.iceandfire.structure_teleporter.busy"), true);
            return false;
        }

        BlockPos origin = player.getPosition();
        // In undiscovered mode, sites already known are carried into the search so findNearest in
        // the tick handler passes over them.
        Set<BlockPos> known = undiscovered ? StructureLocatorData.getKnown(world, structure) : null;

        if (!undiscovered) {
            BlockPos nearest = StructureLocatorData.findNearest(world, structure, origin);

            if (nearest != null && isExistingChunk(world, nearest)) {
                return teleport(player, nearest);
            }
        }

        // Saved scanning needs the Anvil loader because scanSavedChunks works from
        // world.getChunkSaveLocation(); undiscovered searches never use it.
        boolean useSaved = !undiscovered && LegacyStructureMarkers.supports(structure, world.provider.getDimension()) && world.getChunkProvider().chunkLoader instanceof AnvilChunkLoader;
        boolean active = WorldGenEvents.canExploreDimension(world, structure);

        if (!useSaved && !active) {
            player.sendMessage(new TextComponentTranslation("message.iceandfire.structure_teleporter.not_indexed"));
            return false;
        }

        // A saved-capable search starts in the saved phase; otherwise it starts exploring at ring
        // 0, the origin chunk.
        SEARCHES.put(world, new Search(player.getUniqueID(), structure, origin, useSaved, known));

        if (useSaved) {
            player.sendMessage(new TextComponentTranslation("message.iceandfire.structure_teleporter.searching"));
        } else {
            notifyExploration(player);
        }

        return true;
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.world instanceof WorldServer)) {
            return;
        }

        WorldServer world = (WorldServer) event.world;
        Search search = SEARCHES.get(world);

        if (search == null) {
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) world.getPlayerEntityByUUID(search.player);

        // A player who is absent, dead or not in creative mode ends the search silently.
        if (player == null || player.isDead || !player.capabilities.isCreativeMode) {
            SEARCHES.remove(world);
            return;
        }

        // Runs every tick, so a site recorded during an earlier population ends the search as soon
        // as its chunk exists.
        BlockPos target = StructureLocatorData.findNearest(world, search.structure, search.origin, search.known);

        if (target == null || !isExistingChunk(world, target)) {
            if (search.scanningSaved) {
                search.scanSavedChunks(world);

                // The saved phase spans as many ticks as needed, until ring 128 is passed or no
                // further ring could hold a closer marker.
                if (search.hasMoreSavedCandidates()) {
                    return;
                }

                target = search.nearest;

                // Falls through to exploration only when no saved marker was found and the
                // dimension can still be explored.
                if (target != null || !WorldGenEvents.canExploreDimension(world, search.structure)) {
                    SEARCHES.remove(world);

                    if (target == null) {
                        player.sendMessage(new TextComponentTranslation("message.iceandfire.structure_teleporter.not_found"));
                    } else {
                        teleport(player, target);
                    }

                    return;
                }

                // Restarts the ring walk at the origin chunk; stride is still 1, because only
                // explore changes it.
                search.scanningSaved = false;
                search.radius = 0;
                search.offset = 0;
                notifyExploration(player);
                return;
            }

            if (!WorldGenEvents.canExploreDimension(world, search.structure) || !search.hasMoreExplorationCandidates()) {
                SEARCHES.remove(world);
                player.sendMessage(new TextComponentTranslation("message.iceandfire.structure_teleporter.not_found"));
                return;
            }

            // explore populates at most one chunk per tick; any site it produces is picked up by
            // findNearest on a later tick.
            search.explore(world);
            return;
        }

        SEARCHES.remove(world);
        teleport(player, target);
    }

    private static void notifyExploration(EntityPlayerMP player) {
        player.sendMessage(new TextComponentTranslation("message.iceandfire.structure_teleporter.exploring", EXPLORATION_RADIUS_CHUNKS * 16));
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getWorld() instanceof WorldServer) {
            Search search = SEARCHES.get(event.getWorld());

            // Only chunks loaded while a population is in progress are recorded.
            if (search != null && search.populationChunk != null) {
                search.loadedChunks.add(event.getChunk());
            }
        }
    }

    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        if (event.getWorld() instanceof WorldServer) {
            SEARCHES.remove(event.getWorld());
        }
    }

    /**
     * Prefers a solid standing spot near the target. Failing that, it uses the target or the top
     * of its column with flying enabled, and gives up with no_landing if neither has two free
     * blocks.
     */
    private static boolean teleport(EntityPlayerMP player, BlockPos target) {
        WorldServer world = player.getServerWorld();

        if (!isExistingChunk(world, target)) {
            return false;
        }

        BlockPos floor = findStandingPosition(world, target);

        if (floor == null) {
            floor = hasLandingClearance(world, target) ? target : world.getHeight(target);

            if (!hasLandingClearance(world, floor)) {
                player.sendMessage(new TextComponentTranslation("message.iceandfire.structure_teleporter.no_landing", target.getX(), target.getY(), target.getZ()));
                return false;
            }

            // No floor was verified under this spot, so flying keeps the player from dropping.
            player.capabilities.isFlying = true;
            player.sendPlayerAbilities();
        }

        player.dismountRidingEntity();
        // Places the player at the block's centre with pitch levelled.
        player.connection.setPlayerLocation(floor.getX() + 0.5D, floor.getY(), floor.getZ() + 0.5D, player.rotationYaw, 0.0F);
        // Clears fall distance gathered before the teleport, so it isn't applied after landing.
        player.fallDistance = 0.0F;
        player.sendMessage(new TextComponentTranslation("message.iceandfire.structure_teleporter.arrived", target.getX(), target.getY(), target.getZ()));
        return true;
    }

    @Nullable
    private static BlockPos findStandingPosition(WorldServer world, BlockPos target) {
        BlockPos floor = findStandingPositionInColumn(world, target);

        if (floor != null) {
            return floor;
        }

        for (int radius = 1; radius <= 2; radius++) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    // Keeps only the perimeter of each square. Ring 1 adds 8 columns and ring 2
                    // adds 16, so 25 columns are tried in total, nearest ring first.
                    if (Math.max(Math.abs(x), Math.abs(z)) != radius) {
                        continue;
                    }

                    floor = findStandingPositionInColumn(world, target.add(x, 0, z));

                    if (floor != null) {
                        return floor;
                    }
                }
            }
        }

        return null;
    }

    @Nullable
    private static BlockPos findStandingPositionInColumn(WorldServer world, BlockPos target) {
        if (!isExistingChunk(world, target)) {
            return null;
        }

        // Checks the target height, then 1 up, 1 down, 2 up and so on to 8 blocks either way: 17
        // positions. The upper one wins at equal offsets, and offset 0 is checked once.
        for (int dy = 0; dy <= 8; dy++) {
            BlockPos positionAbove = target.up(dy);

            if (canStandAt(world, positionAbove)) {
                return positionAbove;
            }

            BlockPos positionBelow = target.down(dy);

            if (dy > 0 && canStandAt(world, positionBelow)) {
                return positionBelow;
            }
        }

        return null;
    }

    private static boolean isExistingChunk(WorldServer world, BlockPos pos) {
        return world.getChunkProvider().isChunkGeneratedAt(pos.getX() >> 4, pos.getZ() >> 4);
    }

    private static boolean canStandAt(World world, BlockPos feet) {
        if (!hasLandingClearance(world, feet)) {
            return false;
        }

        BlockPos floor = feet.down();

        // A floor counts only if its top face is solid and it isn't magma.
        return world.getBlockState(floor).getBlock() != Blocks.MAGMA && world.isSideSolid(floor, EnumFacing.UP);
    }

    private static boolean hasLandingClearance(World world, BlockPos feet) {
        // Needs air at feet and head, inside the border, with 0 < y < actualHeight - 1. For a
        // height of 256, feet go up to 254 and head to 255.
        return feet.getY() > 0 && feet.getY() < world.getActualHeight() - 1 && world.getWorldBorder().contains(feet) && world.isAirBlock(feet) && world.isAirBlock(feet.up());
    }

    private static final class Search {

        /**
         * Stored as a UUID and looked up each tick, so a player who leaves simply ends the search.
         */
        private final UUID player;
        @Nullable
        private final Set<BlockPos> known;
        private final LocatableStructure structure;
        private final BlockPos origin;
        /**
         * Chunks loaded during the current populate call, released in its finally block.
         */
        private final List<net.minecraft.world.chunk.Chunk> loadedChunks = new ArrayList<>();
        private final List<BlockPos> nearbySites = new ArrayList<>();
        private boolean scanningSaved;
        private int radius;
        /**
         * Position along the current ring for nextChunk; a ring of radius r has 8r positions.
         */
        private int offset;
        private int stride = 1;
        private int populations;
        private int populationBand;
        private int bandPopulations;
        /**
         * Non-null only while populate is providing chunks.
         */
        private ChunkPos populationChunk;
        private BlockPos nearest;
        /**
         * Squared horizontal distance of nearest, compared against squared ring distances.
         */
        private double nearestDistance = Double.POSITIVE_INFINITY;

        private Search(UUID player, LocatableStructure structure, BlockPos origin, boolean scanningSaved, @Nullable Set<BlockPos> known) {
            this.known = known;
            this.player = player;
            this.structure = structure;
            this.origin = origin;
            this.scanningSaved = scanningSaved;
        }

        private boolean hasMoreSavedCandidates() {
            // The closest block of ring r is at least 16r - 15 blocks away along an axis. With
            // nearestDistance 10000 (100 blocks), ring 7 gives 97² = 9409 and continues; ring 8
            // gives 113² = 12769 and stops.
            int nearestPossibleRing = Math.max(0, radius * 16 - 15);

            return radius <= SAVED_RADIUS_CHUNKS && nearestPossibleRing * nearestPossibleRing <= nearestDistance;
        }

        private void scanSavedChunks(WorldServer world) {
            File saveDirectory = world.getChunkSaveLocation();
            int readsThisTick = 0;

            // Chunks skipped by isSaved cost no read, so up to 1024 positions are walked per tick
            // but at most 8 are read.
            for (int candidates = 0; candidates < SAVED_CANDIDATES_PER_TICK && readsThisTick < CHUNK_READS_PER_TICK && hasMoreSavedCandidates(); candidates++) {
                ChunkPos chunk = nextChunk();

                if (!LegacyStructureMarkers.isSaved(saveDirectory, chunk)) {
                    continue;
                }

                readsThisTick++;

                for (BlockPos site : LegacyStructureMarkers.read(saveDirectory, chunk, structure)) {
                    double dx = site.getX() - origin.getX();
                    double dz = site.getZ() - origin.getZ();
                    double distance = dx * dx + dz * dz;

                    // Strict less-than keeps the first site met at equal distance; sites outside
                    // the world border are ignored.
                    if (distance < nearestDistance && world.getWorldBorder().contains(site)) {
                        nearest = site;
                        nearestDistance = distance;
                    }
                }
            }
        }

        private boolean hasMoreExplorationCandidates() {
            // radius times stride is the current ring's distance in chunks, so with stride 4 rings
            // run to 128.
            return radius * stride <= EXPLORATION_RADIUS_CHUNKS && populations < POPULATION_LIMIT;
        }

        private void explore(WorldServer world) {
            ChunkProviderServer provider = world.getChunkProvider();
            int exclusionRadius = EXPLORATION_RADIUS_CHUNKS * 16;

            for (int candidates = 0; candidates < CANDIDATES_PER_TICK && hasMoreExplorationCandidates(); candidates++) {
                if (stride == 1 && radius > NEARBY_RADIUS_CHUNKS) {
                    stride = DISTANT_STEP_CHUNKS;
                    // 32 / 4 + 1 = 9, so the coarse grid resumes at 36 chunks, just past the
                    // nearby area.
                    radius = NEARBY_RADIUS_CHUNKS / stride + 1;
                }

                int distanceBlocks = radius * stride * 16;
                // For example, ring 9 at stride 4 is 576 blocks out, which is band 1.
                int band = distanceBlocks / 512;

                if (band != populationBand) {
                    populationBand = band;
                    bandPopulations = 0;
                }

                if (bandPopulations >= POPULATIONS_PER_BAND) {
                    // Jumps to the first ring of the next band: band 1 at stride 4 gives 1024 / 64
                    // = 16, i.e. 1024 blocks. The skip still uses up one of the 128 candidates.
                    radius = ((band + 1) * 512) / (stride * 16);
                    offset = 0;
                    continue;
                }

                ChunkPos chunk = nextChunk();
                BlockPos sample = chunk.getBlock(8, 0, 8);
                double dx = sample.getX() - origin.getX();
                double dz = sample.getZ() - origin.getZ();

                // Block (31, 0, 31) lies in chunk (x+1, z+1), so the whole 2x2 group that populate
                // provides must be inside the border. Already generated chunks are skipped because
                // only fresh chunks are generated here.
                if (dx * dx + dz * dz > exclusionRadius * exclusionRadius
                        || !world.getWorldBorder().contains(chunk.getBlock(0, 0, 0))
                        || !world.getWorldBorder().contains(chunk.getBlock(31, 0, 31))
                        || !WorldGenEvents.canExploreAt(world, structure, sample)
                        || provider.isChunkGeneratedAt(chunk.x, chunk.z)) {
                    continue;
                }

                // Returning after one population limits generation to a single chunk group per
                // tick.
                populate(world, provider, chunk);
                return;
            }
        }

        private void populate(WorldServer world, ChunkProviderServer provider, ChunkPos chunk) {
            // Counted before generation, so a population that throws still counts toward both
            // limits.
            populations++;
            bandPopulations++;

            // Collect candidate sites around the chunk for temples and roosts while it is populated.
            boolean gorgonTemple = structure == LocatableStructure.GORGON_TEMPLE;
            boolean dragonRoost = structure == LocatableStructure.FIRE_DRAGON_ROOST || structure == LocatableStructure.ICE_DRAGON_ROOST || structure == LocatableStructure.LIGHTNING_DRAGON_ROOST;

            if (gorgonTemple || dragonRoost) {
                BlockPos sample = chunk.getBlock(8, 0, 8);
                int exclusionRadius = EXPLORATION_RADIUS_CHUNKS * 16;
                int minimumDistance = gorgonTemple ? 16 : 24;

                // A gorgon temple tries 16 and 32 blocks; a roost tries 24 and 32. With four
                // horizontal directions, that gives up to 8 sites.
                for (int distance = minimumDistance; distance <= 32; distance += 32 - minimumDistance) {
                    for (EnumFacing facing : EnumFacing.HORIZONTALS) {
                        BlockPos site = sample.offset(facing, distance);

                        // distanceSq uses the origin's own Y, so only horizontal distance is
                        // compared.
                        if (origin.distanceSq(site.getX(), origin.getY(), site.getZ()) <= exclusionRadius * exclusionRadius && world.getWorldBorder().contains(site) && !provider.isChunkGeneratedAt(site.getX() >> 4, site.getZ() >> 4)) {
                            nearbySites.add(site);
                        }
                    }
                }
            }

            // Set before provideChunk so that getPopulationTarget and onChunkLoad see the
            // population in progress.
            populationChunk = chunk;

            try {
                // Providing the chunk with its +x, +z and diagonal neighbours lets chunk (x, z) be
                // populated.
                provider.provideChunk(chunk.x, chunk.z);
                provider.provideChunk(chunk.x + 1, chunk.z);
                provider.provideChunk(chunk.x, chunk.z + 1);
                provider.provideChunk(chunk.x + 1, chunk.z + 1);
            } finally {
                // Resetting in finally keeps later chunk loads from being attributed to this
                // search even if generation throws.
                populationChunk = null;
                nearbySites.clear();

                for (net.minecraft.world.chunk.Chunk loadedChunk : loadedChunks) {
                    // Chunks without a player chunk map entry are not tracked for any player and
                    // are queued for unloading; the others stay.
                    if (world.getPlayerChunkMap().getEntry(loadedChunk.x, loadedChunk.z) == null) {
                        provider.queueUnload(loadedChunk);
                    }
                }

                loadedChunks.clear();
            }
        }

        private ChunkPos nextChunk() {
            int originChunkX = origin.getX() >> 4;
            int originChunkZ = origin.getZ() >> 4;

            // Ring 0 is the origin chunk alone; the walk then moves on to ring 1.
            if (radius == 0) {
                radius = 1;
                return new ChunkPos(originChunkX, originChunkZ);
            }

            // Each ring has four sides of 2r steps. At radius 1, offsets 0–7 give (-1,-1), (0,-1),
            // (1,-1), (1,0), (1,1), (0,1), (-1,1), (-1,0), each multiplied by stride.
            int side = offset / (radius * 2);
            int step = offset % (radius * 2);
            ChunkPos chunk;

            switch (side) {
                case 0:
                    chunk = new ChunkPos(originChunkX + (step - radius) * stride, originChunkZ - radius * stride);
                    break;
                case 1:
                    chunk = new ChunkPos(originChunkX + radius * stride, originChunkZ + (step - radius) * stride);
                    break;
                case 2:
                    chunk = new ChunkPos(originChunkX + (radius - step) * stride, originChunkZ + radius * stride);
                    break;
                default:
                    chunk = new ChunkPos(originChunkX - radius * stride, originChunkZ + (radius - step) * stride);
                    break;
            }

            offset++;

            // After 8r positions the ring is complete and the walk moves out one ring.
            if (offset == radius * 8) {
                offset = 0;
                radius++;
            }

            return chunk;
        }
    }
}
