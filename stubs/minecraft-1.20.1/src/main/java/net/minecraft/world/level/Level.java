// Stand-in for Minecraft's Level: block states over flat terrain with a height map, biomes, block entities,
// entities ticked in order, a tick counter and a Random; particles are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public final boolean f_46443_;
    /**
     * Seeded with 0 here, so every run rolls the same numbers; Minecraft's level random is not
     * fixed-seeded.
     */
    public final RandomSource f_46441_ = RandomSource.m_216335_(0L);
    public final List<ParticleRecord> particles = new ArrayList<>();
    protected final ChunkGenerator generator;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    /** The mobGriefing game rule. */
    public boolean mobGriefing = true;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, Integer> columnTops = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private long dayTime;

    protected Level(boolean clientSide, ResourceKey<Level> dimension, RegistryAccess registryAccess, ChunkGenerator generator) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.generator = generator;
        this.damageSources = new DamageSources(registryAccess);
    }

    public record ParticleRecord(ParticleOptions type, double x, double y, double z, int count) {
    }

    private static long column(int x, int z) { return (long) x << 32 | z & 0xFFFFFFFFL; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        if (y < m_141937_() || y >= m_151558_()) { return Blocks.f_50016_.m_49966_(); }
        BlockState state = blocks.get(pos.m_121878_());
        return state != null ? state : generator.terrain(y, m_141937_());
    }

    /**
     * Flags are ignored here: no neighbour updates, onPlace or onRemove calls and no client sync,
     * unlike Minecraft.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) { return false; }
        BlockState old = m_8055_(pos);
        if (old.equals(state)) { return false; }
        BlockPos key = pos.m_7949_();
        blocks.put(pos.m_121878_(), state);
        columnTops.merge(column(pos.m_123341_(), pos.m_123343_()), pos.m_123342_(), Math::max);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(key);
            tickers.remove(key);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock && !blockEntities.containsKey(key)) {
            BlockEntity blockEntity = entityBlock.m_142194_(key, state);
            if (blockEntity != null) {
                blockEntities.put(key, blockEntity);
                BlockEntityTicker<BlockEntity> ticker = entityBlock.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) blockEntity.m_58903_());
                if (ticker != null) { tickers.put(key, ticker); }
            }
        }
        return true;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = Math.max(columnTops.getOrDefault(column(x, z), m_141937_()), ChunkGenerator.SURFACE);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = top; y >= m_141937_(); y--) {
            if (type.m_64299_().test(m_8055_(pos.m_122178_(x, y, z)))) { return y + 1; }
        }
        return m_141937_();
    }

    public boolean m_46861_(BlockPos pos) { return m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()) <= pos.m_123342_(); }
    @Override
    public int m_151558_() { return 320; }
    @Override
    public int m_141937_() { return -64; }
    @Override
    public boolean m_5776_() { return f_46443_; }
    @Override
    public RegistryAccess m_9598_() { return registryAccess; }
    public DamageSources m_269111_() { return damageSources; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public void m_104752_(long time) { dayTime = time; }
    /**
     * Day is the first 12000 ticks of each 24000 here; Minecraft derives it from sky darkness.
     */
    public boolean m_46461_() { return dayTime % 24000L < 12000L; }
    @Override
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        // Each call is recorded as one particle with the speed arguments dropped, while
        // Minecraft's server-side level does nothing here.
        particles.add(new ParticleRecord(particle, x, y, z, 1));
    }

    /** Sounds and entity events are for the client to play; this game has no speakers or animations. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7605_(Entity entity, byte id) {
    }

    public boolean m_7967_(Entity entity) {
        // Duplicates are found by identity and the call always succeeds; Minecraft checks the UUID
        // and can refuse the entity.
        if (!entities.contains(entity)) { entities.add(entity); }
        return true;
    }

    public List<Entity> getAllEntities() { return entities; }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    /**
     * Only players inside this box are listed; Minecraft returns every player in the level.
     */
    public List<Player> m_6907_() { return m_6443_(Player.class, new AABB(-3.0E7, -1.0E4, -3.0E7, 3.0E7, 1.0E4, 3.0E7), p -> true); }
    public Player m_46003_(UUID uuid) { return m_6907_().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null); }

    public boolean m_45914_(double x, double y, double z, double range) {
        return m_6907_().stream().anyMatch(p -> p.m_6084_() && p.m_20275_(x, y, z) < range * range);
    }

    /** One game tick: block entity tickers, then every entity in order; removed entities leave. */
    public void tick() {
        gameTime++;
        dayTime++;
        // Block entities tick before entities here, while Minecraft's server ticks entities first.
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> entry : new ArrayList<>(tickers.entrySet())) {
            BlockEntity blockEntity = blockEntities.get(entry.getKey());
            if (blockEntity != null) { entry.getValue().m_155252_(this, entry.getKey(), blockEntity.m_58900_(), blockEntity); }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_() && !entity.m_20159_()) {
                entity.m_8119_();
                // Passengers get a plain tick here rather than Minecraft's ride tick.
                new ArrayList<>(entity.m_20197_()).forEach(Entity::m_8119_);
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
