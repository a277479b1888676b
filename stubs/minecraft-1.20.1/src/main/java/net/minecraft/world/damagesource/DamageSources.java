// Stand-in for Minecraft's DamageSources: sources of the vanilla damage types, looked up in the level's registry.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final RegistryAccess registryAccess;

    public DamageSources(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    /** Registers the vanilla damage types and their tags. */
    public static void bootstrap() {
        MappedRegistry<DamageType> registry = BuiltInRegistries.registry(Registries.f_268580_);
        // Every type gets exhaustion 0.1 and its registry name as message id. In Minecraft, drown,
        // freeze, magic and indirect_magic exhaust 0, and several message ids differ, such as
        // inFire for in_fire.
        for (String name : List.of("in_fire", "drown", "freeze", "lightning_bolt", "magic", "indirect_magic", "mob_attack", "player_attack", "arrow")) {
            registry.register(new ResourceLocation(name), new DamageType(name, 0.1F));
        }
        registry.bindTag(DamageTypeTags.f_268745_, List.of(new ResourceLocation("in_fire")));
        registry.bindTag(DamageTypeTags.f_268524_, List.of(new ResourceLocation("arrow")));
        registry.bindTag(DamageTypeTags.f_268490_, List.of(new ResourceLocation("drown"), new ResourceLocation("freeze"), new ResourceLocation("magic"), new ResourceLocation("indirect_magic")));
    }

    private DamageSource source(String name, Entity direct, Entity causing) {
        Registry<DamageType> registry = registryAccess.m_175515_(Registries.f_268580_);
        return new DamageSource(registry.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name))), direct, causing);
    }

    public DamageSource m_269387_() { return source("in_fire", null, null); }
    public DamageSource m_269063_() { return source("drown", null, null); }
    public DamageSource m_269109_() { return source("freeze", null, null); }
    public DamageSource m_269548_() { return source("lightning_bolt", null, null); }
    public DamageSource m_269425_() { return source("magic", null, null); }
    public DamageSource m_269104_(Entity direct, Entity causing) { return source("indirect_magic", direct, causing); }
    public DamageSource m_269333_(LivingEntity mob) { return source("mob_attack", mob, mob); }
    public DamageSource m_269075_(Player player) { return source("player_attack", player, player); }
    public DamageSource m_269418_(Entity arrow, Entity owner) { return source("arrow", arrow, owner); }
}
