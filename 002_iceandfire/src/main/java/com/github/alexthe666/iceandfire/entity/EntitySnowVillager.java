/*
 * Runs a trading mob with three professions, each stored as an index in a synced data slot, whose
 * offers unlock tier by tier from a fixed trade table, plus a nested goal that walks it to a
 * profession-specific block nearby. Every read and write of the profession goes through floorMod,
 * so any stored integer maps to a valid index. Tier 1 is added when offers are first populated,
 * and each later tier is added when the last offer in the list is used, up to MAX_TIER. After some
 * trades a countdown runs in the update method and, at zero, adjusts usage on qualifying offers.
 * Profession, tier and the optional job site go through the save tag.
 */
package com.github.alexthe666.iceandfire.entity;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.enums.EnumBestiaryPages;
import com.github.alexthe666.iceandfire.enums.EnumTroll;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.InteractGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class EntitySnowVillager extends AbstractVillager {

    /**
     * These three indices must match the order of PROFESSION_NAMES, because getProfessionName and
     * the translation key index that array directly.
     */
    public static final int FISHERMAN = 0;
    public static final int CRAFTSMAN = 1;
    public static final int SHAMAN = 2;
    private static final String[] PROFESSION_NAMES = {"fisherman", "craftsman", "shaman"};
    public static final int PROFESSION_COUNT = PROFESSION_NAMES.length;
    /**
     * Highest tier that m_8058_ will unlock; getTrades only has entries for tiers 1 to 3.
     */
    private static final int MAX_TIER = 3;
    private static final EntityDataAccessor<Integer> PROFESSION = SynchedEntityData.m_135353_(EntitySnowVillager.class, EntityDataSerializers.f_135028_);
    /**
     * Zero means no offers have been added yet; unlockNextTier increments it before looking up
     * trades, so the first unlock asks getTrades for tier 1.
     */
    private int tier = 0;
    /**
     * Counts down once per m_8024_ call while above zero; reaching zero triggers the offer
     * adjustment there, and zero also means idle.
     */
    private int restockTimer = 0;
    /**
     * Null until WorkAtJobSiteGoal finds a matching block, and cleared again when that block no
     * longer matches or is too far away.
     */
    @Nullable
    private BlockPos jobSite;

    public EntitySnowVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder bakeAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the profession slot with FISHERMAN as its default, so a villager that is never
        // assigned a profession reads as index 0.
        this.f_19804_.m_135372_(PROFESSION, FISHERMAN);
    }

    /**
     * The integer passed with each goal orders them; WorkAtJobSiteGoal at 6 sits between
     * restriction movement (4) and random strolling (8).
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new TradeWithPlayerGoal(this));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Zombie.class, 8.0F, 0.5D, 0.5D));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 0.5D));
        this.f_21345_.m_25352_(1, new LookAtTradingPlayerGoal(this));
        this.f_21345_.m_25352_(4, new MoveTowardsRestrictionGoal(this, 0.35D));
        this.f_21345_.m_25352_(6, new WorkAtJobSiteGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.35D));
        this.f_21345_.m_25352_(9, new InteractGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    public int getProfession() {
        // floorMod keeps the result in 0 to 2 even for bad stored values, e.g. 4 gives 1
        // (CRAFTSMAN) and -1 gives 2 (SHAMAN).
        return Math.floorMod(this.f_19804_.m_135370_(PROFESSION), PROFESSION_NAMES.length);
    }

    public void setProfession(int profession) {
        // The value is normalized before storing, and the main-hand item is chosen from the
        // normalized index, so a fisherman always gets a fishing spear and every other profession
        // gets an empty stack.
        this.f_19804_.m_135381_(PROFESSION, Math.floorMod(profession, PROFESSION_NAMES.length));
        this.m_8061_(EquipmentSlot.MAINHAND, this.getProfession() == FISHERMAN ? new ItemStack(IafItemRegistry.FISHING_SPEAR.get()) : ItemStack.f_41583_);
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }

    public String getProfessionName() {
        return PROFESSION_NAMES[this.getProfession()];
    }

    /**
     * Static so a profession's block can be looked up without an entity; the input is normalized
     * the same way as getProfession, and the default branch covers FISHERMAN (index 0) with a
     * barrel state facing UP.
     */
    public static BlockState getJobSiteBlock(int profession) {
        return switch (Math.floorMod(profession, PROFESSION_COUNT)) {
            case CRAFTSMAN -> Blocks.f_50091_.m_49966_();
            case SHAMAN -> Blocks.f_50255_.m_49966_();
            default -> Blocks.f_50618_.m_49966_().m_61124_(BarrelBlock.f_49042_, Direction.UP);
        };
    }

    private boolean isJobSiteBlock(BlockPos pos) {
        // Compares the block at pos with the block of this villager's current profession, so
        // changing the profession invalidates a previously found site on the goal's next check.
        return this.m_9236_().m_8055_(pos).m_60713_(getJobSiteBlock(this.getProfession()).m_60734_());
    }

    @Nullable
    public BlockPos getJobSite() {
        return this.jobSite;
    }

    public void setJobSite(@Nullable BlockPos jobSite) {
        // Passing null clears the site; otherwise the value from m_7949_ of the given position is
        // stored.
        this.jobSite = jobSite == null ? null : jobSite.m_7949_();
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor level, @NotNull DifficultyInstance difficulty, @NotNull MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Any integer drawn here is safe because setProfession wraps it into 0 to 2; the
        // profession is set before super runs.
        this.setProfession(this.m_217043_().m_188503_(PROFESSION_NAMES.length));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    @NotNull
    @Override
    public InteractionResult m_6071_(@NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Spawn eggs, and the cases excluded by the other three checks, fall through to the
        // superclass handler instead of opening trading.
        if (!(stack.m_41720_() instanceof SpawnEggItem) && this.m_6084_() && !this.m_35306_() && !this.m_6162_()) {
            if (hand == InteractionHand.MAIN_HAND) {
                player.m_36220_(Stats.f_12940_);
            }

            // With no offers the interaction still returns the same result as the trading path,
            // but nothing is opened.
            if (this.m_6616_().isEmpty()) {
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            } else {
                // Trading is set up only on the server side; the client returns the same result
                // without calling m_7189_ or m_45301_.
                if (!this.m_9236_().f_46443_) {
                    this.m_7189_(player);
                    this.m_45301_(player, this.m_5446_(), 1);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        } else {
            return super.m_6071_(player, hand);
        }
    }

    protected void m_7604_() {
        // Guarded by tier == 0 so repeated calls never append the tier 1 listings twice.
        if (this.tier == 0) {
            this.unlockNextTier();
        }
    }

    @Override
    public void m_6996_(@NotNull MerchantOffer offer) {
        super.m_6996_(offer);
        // The countdown starts when the offer's m_45371_ value is 1 or when a random draw bounded
        // by 5 comes up zero; a later qualifying trade restarts it at 40.
        if (offer.m_45371_() == 1 || this.f_19796_.m_188503_(5) == 0) {
            this.restockTimer = 40;
        }
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();

        // The countdown pauses while m_35306_ holds, so offers are not changed during that state.
        if (this.restockTimer > 0 && !this.m_35306_()) {
            this.restockTimer--;

            if (this.restockTimer == 0) {
                for (MerchantOffer offer : this.m_6616_()) {
                    if (offer.m_45380_()) {
                        // free is capped by the current use count; e.g. with 7 uses and draws of 1
                        // and 3, free = min(7, 1+3+2) = 6, so after m_45372_ the loop calls
                        // m_45374_ once (7 - 6). With 3 uses and any draws, free is 3 and the loop
                        // does not run.
                        int free = Math.min(offer.m_45373_(), this.f_19796_.m_188503_(6) + this.f_19796_.m_188503_(6) + 2);
                        int used = offer.m_45373_();
                        offer.m_45372_();

                        for (int i = 0; i < used - free; i++) {
                            offer.m_45374_();
                        }
                    }
                }

                // The effect is applied once per restock, after every offer passing the m_45380_
                // check has been processed.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0));
            }
        }
    }

    protected void m_8058_(@NotNull MerchantOffer offer) {
        MerchantOffers offers = this.m_6616_();

        // Only a trade on the last offer in the list unlocks the next tier; since new tiers are
        // appended, that offer always belongs to the newest tier. The MAX_TIER check stops the
        // tier from passing 3.
        if (!offers.isEmpty() && offers.get(offers.size() - 1) == offer && this.tier < MAX_TIER) {
            this.unlockNextTier();
        }
    }

    private void unlockNextTier() {
        this.tier++;
        MerchantOffers offers = this.m_6616_();

        for (VillagerTrades.ItemListing listing : getTrades(this.getProfession(), this.tier)) {
            // Each listing builds a new offer with its own random price; null results are skipped
            // so a listing can decline without leaving a gap.
            MerchantOffer offer = listing.m_213663_(this, this.f_19796_);

            if (offer != null) {
                offers.add(offer);
            }
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);
        // The normalized profession is written, so a round trip through save and load keeps the
        // index in range.
        tag.m_128405_("Profession", this.getProfession());
        tag.m_128405_("Tier", this.tier);

        if (this.jobSite != null) {
            tag.m_128365_("JobSite", NbtUtils.m_129224_(this.jobSite));
        }
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // Goes through setProfession rather than the raw slot, so the main-hand item is also
        // restored to match.
        this.setProfession(tag.m_128451_("Profession"));
        // The tier is read without clamping; a value outside 1 to 3 makes later unlocks find no
        // listings in getTrades.
        this.tier = tag.m_128451_("Tier");
        // Mirrors the write side, which omits "JobSite" when the site is null, so a missing key
        // restores null.
        this.jobSite = tag.m_128441_("JobSite") ? NbtUtils.m_129239_(tag.m_128469_("JobSite")) : null;
    }

    @NotNull
    protected Component m_5677_() {
        // For example a shaman gets the key "entity.iceandfire.snow_villager.shaman".
        return Component.m_237115_("entity.iceandfire.snow_villager." + this.getProfessionName());
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns false for every distance, whatever the nearest player's position.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(@NotNull ServerLevel level, @NotNull AgeableMob partner) {
        // Returns null for every partner, so this type never produces an offspring through this
        // method.
        return null;
    }

    @Override
    public boolean m_7826_() {
        return false;
    }

    /**
     * The profession is matched without floorMod, so callers pass an already normalized index, as
     * unlockNextTier does via getProfession. Any tier other than 1 to 3 produces an empty list.
     * Listing order sets offer order, so the last entry of each tier is the one whose use unlocks
     * the next tier.
     */
    private static List<VillagerTrades.ItemListing> getTrades(int profession, int tier) {
        List<VillagerTrades.ItemListing> trades = new ArrayList<>();

        switch (profession) {
            case FISHERMAN -> {
                if (tier == 1) {
                    trades.add(sapphireForItems(() -> Items.f_42526_, 1, 10));
                    trades.add(itemForSapphires(() -> new ItemStack(IafItemRegistry.FISHING_SPEAR.get()), 1, 5));
                } else if (tier == 2) {
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42523_), 1, 3));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42530_), 1, 5));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42530_), 1, 5));
                } else if (tier == 3) {
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42532_), 1, 2));
                    trades.add(itemForSapphires(() -> new ItemStack(Blocks.f_50266_), 1, 3));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42529_), 1, 4));
                }
            }
            case CRAFTSMAN -> {
                if (tier == 1) {
                    // When the config flag is off, craftsman tier 1 has a single offer.
                    if (IafConfig.allowSnowForSapphireTrade) {
                        trades.add(sapphireForItems(() -> Blocks.f_50127_.m_5456_(), 1, 32));
                    }

                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42384_), 1, 4));
                } else if (tier == 2) {
                    trades.add(itemForSapphires(() -> new ItemStack(Blocks.f_50354_), 1, 3));
                    trades.add(itemForSapphires(() -> new ItemStack(IafItemRegistry.SILVER_SHOVEL.get()), 1, 5));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42454_), 1, 10));
                } else if (tier == 3) {
                    trades.add(itemForSapphires(() -> new ItemStack(IafBlockRegistry.DRAGON_ICE.get()), 1, 4));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42389_), 1, 9));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42463_), 1, 3));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42407_), 1, 4));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42408_), 1, 6));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42462_), 1, 6));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42389_), 1, 7));
                    trades.add(itemForSapphires(() -> new ItemStack(EnumTroll.FROST.leather.get()), 1, 5));
                }
            }
            case SHAMAN -> {
                if (tier == 1) {
                    trades.add(sapphireForItems(() -> Items.f_42593_, 2, 3));
                    trades.add(sapphireForItems(() -> Items.f_42586_, 1, 4));
                    trades.add(sapphireForItems(() -> IafItemRegistry.DRAGON_BONE.get(), 1, 8));
                    trades.add(itemForSapphires(() -> new ItemStack(IafItemRegistry.MANUSCRIPT.get()), 1, 2));
                } else if (tier == 2) {
                    trades.add(sapphireForItems(() -> Items.f_42543_, 1, 9));
                    trades.add(itemForSapphires(EntitySnowVillager::iceDragonBestiary, 1, 3));
                    trades.add(itemForSapphires(() -> new ItemStack(Items.f_42545_), 2, 5));
                    trades.add(itemForSapphires(() -> new ItemStack(IafItemRegistry.WITHERBONE.get()), 2, 5));
                    trades.add(itemForSapphires(() -> new ItemStack(IafItemRegistry.WITHER_SHARD.get()), 2, 3));
                } else if (tier == 3) {
                    trades.add(itemForSapphires(() -> new ItemStack(IafItemRegistry.ICE_DRAGON_FLESH.get()), 1, 5));
                    trades.add(itemForSapphires(() -> new ItemStack(IafItemRegistry.ICE_DRAGON_BLOOD.get()), 1, 12));
                    trades.add(itemForSapphires(() -> new ItemStack(IafItemRegistry.DRAGON_FLUTE.get()), 1, 5));
                }
            }
        }

        return trades;
    }

    /**
     * Builds a new bestiary stack on each call, with its "Pages" array holding the ordinals of
     * four entries, so every offer gets its own stack instead of sharing one.
     */
    private static ItemStack iceDragonBestiary() {
        ItemStack stack = new ItemStack(IafItemRegistry.BESTIARY.get());
        stack.m_41784_().m_128385_("Pages", new int[]{EnumBestiaryPages.INTRODUCTION.ordinal(), EnumBestiaryPages.ICEDRAGON.ordinal(), EnumBestiaryPages.ICEDRAGONEGG.ordinal(), EnumBestiaryPages.MATERIALS.ordinal()});
        return stack;
    }

    private static int price(RandomSource random, int min, int max) {
        // Inclusive range: (2, 2) returns 2 without drawing, while (1, 10) adds a draw bounded by
        // 10 to 1. If min is greater than max, min is returned unchanged.
        return min >= max ? min : min + random.m_188503_(max - min + 1);
    }

    private static VillagerTrades.ItemListing sapphireForItems(Supplier<Item> item, int min, int max) {
        // The player pays between min and max of the given item for one sapphire; item.get() runs
        // inside the listing, so the registry lookup happens only when an offer is built.
        return (trader, random) -> new MerchantOffer(new ItemStack(item.get(), price(random, min, max)), new ItemStack(IafItemRegistry.SAPPHIRE_GEM.get()), 7, 0, 0.05F);
    }

    private static VillagerTrades.ItemListing itemForSapphires(Supplier<ItemStack> item, int min, int max) {
        // The player pays between min and max sapphires for the supplied stack; both builders
        // share the same 7, 0 and 0.05F arguments to MerchantOffer.
        return (trader, random) -> new MerchantOffer(new ItemStack(IafItemRegistry.SAPPHIRE_GEM.get(), price(random, min, max)), item.get(), 7, 0, 0.05F);
    }

    /**
     * Runs only in daytime checks and at random intervals, walks the villager next to its job-site
     * block, then holds it there for up to MAX_WORK_TICKS ticks of being in range.
     */
    static class WorkAtJobSiteGoal extends Goal {

        private static final int SEARCH_HORIZONTAL = 8;
        private static final int SEARCH_VERTICAL = 4;
        private static final int MAX_WORK_TICKS = 200;
        /**
         * Squared so it can be compared directly with squared distances: 32 blocks becomes 1024.
         */
        private static final double MAX_DISTANCE_SQ = 32.0D * 32.0D;

        private final EntitySnowVillager villager;
        /**
         * Limits block scans: after each scan, the next five calls that need a search return null
         * without scanning.
         */
        private int searchCooldown;
        private int workTicks;

        WorkAtJobSiteGoal(EntitySnowVillager villager) {
            this.villager = villager;
            // Claims both movement and looking, so this goal excludes other goals that need either
            // control while it runs.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Cheap checks come first, and the random gate (a draw bounded by 60 must be zero)
            // means site validation and searching happen only on a fraction of calls.
            if (!this.villager.m_9236_().m_46461_() || this.villager.m_35306_() || this.villager.m_217043_().m_188503_(60) != 0) {
                return false;
            }

            BlockPos site = this.villager.getJobSite();

            // A stored site is dropped if its block no longer matches the profession or it lies
            // more than 32 blocks away, so a fresh search can replace it in the same call.
            if (site != null && (!this.villager.isJobSiteBlock(site) || site.m_123331_(this.villager.m_20183_()) > MAX_DISTANCE_SQ)) {
                this.villager.setJobSite(null);
                site = null;
            }

            if (site == null) {
                site = this.findJobSite();
                // Stored even when the search returns null, so a failed or cooled-down search
                // leaves no stale site behind.
                this.villager.setJobSite(site);
            }

            // Only walk to the station when it isn't already within reach.
            return site != null && site.m_203193_(this.villager.m_20182_()) > 4.0D;
        }

        @Nullable
        private BlockPos findJobSite() {
            // Example: a scan sets the cooldown to 5, the next five calls decrement it to 0 and
            // return null, and the sixth scans again.
            if (this.searchCooldown > 0) {
                this.searchCooldown--;
                return null;
            }

            this.searchCooldown = 5;
            // Scans 8 blocks horizontally and 4 vertically around the villager's block position,
            // testing each position with isJobSiteBlock; an empty result becomes null.
            return BlockPos.m_121930_(this.villager.m_20183_(), SEARCH_HORIZONTAL, SEARCH_VERTICAL, this.villager::isJobSiteBlock).orElse(null);
        }

        @Override
        public void m_8056_() {
            // Reset on every start, so each run gets a full MAX_WORK_TICKS budget.
            this.workTicks = 0;
            BlockPos site = this.villager.getJobSite();

            if (site != null) {
                BlockPos spot = this.findStandingSpot(site);
                // Targets the centre of the chosen block column at speed 0.35, the same speed as
                // the strolling and restriction goals.
                this.villager.m_21573_().m_26519_(spot.m_123341_() + 0.5D, spot.m_123342_(), spot.m_123343_() + 0.5D, 0.35D);
            }
        }

        /** Pick a walkable spot at the station's ground level, preferring the side nearest the villager. */
        private BlockPos findStandingSpot(BlockPos site) {
            Level level = this.villager.m_9236_();
            // Falls back to the site itself when no side qualifies. The strict comparison keeps
            // the first side found on equal distances.
            BlockPos best = site;
            double bestDist = Double.MAX_VALUE;

            for (Direction side : Direction.Plane.HORIZONTAL) {
                BlockPos spot = site.m_121945_(side);
                // A side counts only if its two blocks pass the m_83281_ shape check and the block
                // below has a sturdy upward face.
                boolean free = level.m_8055_(spot).m_60812_(level, spot).m_83281_()
                        && level.m_8055_(spot.m_7494_()).m_60812_(level, spot.m_7494_()).m_83281_()
                        && level.m_8055_(spot.m_7495_()).m_60783_(level, spot.m_7495_(), Direction.UP);
                double dist = spot.m_203193_(this.villager.m_20182_());

                if (free && dist < bestDist) {
                    best = spot;
                    bestDist = dist;
                }
            }

            return best;
        }

        @Override
        public boolean m_8045_() {
            // Any one of these ends the goal: the site being cleared, the daytime check failing,
            // m_35306_ holding, or the work budget running out.
            return this.villager.getJobSite() != null && this.villager.m_9236_().m_46461_() && !this.villager.m_35306_() && this.workTicks < MAX_WORK_TICKS;
        }

        @Override
        public void m_8037_() {
            BlockPos site = this.villager.getJobSite();

            if (site == null) {
                return;
            }

            // Aims at the site's block centre every tick, both while walking and while working.
            this.villager.m_21563_().m_24946_(site.m_123341_() + 0.5D, site.m_123342_() + 0.5D, site.m_123343_() + 0.5D);

            // 4.0 is the squared reach of 2 blocks, the same threshold canUse uses to decide the
            // villager is already close enough.
            if (site.m_203193_(this.villager.m_20182_()) <= 4.0D) {
                this.villager.m_21573_().m_26573_();
                this.workTicks++;
            } else if (this.villager.m_21573_().m_26571_()) {
                // If the m_26571_ check passes while the villager is still out of reach, the
                // counter jumps to the limit so m_8045_ fails and the goal ends instead of
                // waiting.
                this.workTicks = MAX_WORK_TICKS;
            }
        }

        @Override
        public void m_8041_() {
            // Repeats the stop call used when in range, so stopping early for any reason leaves no
            // path running.
            this.villager.m_21573_().m_26573_();
        }
    }
}
