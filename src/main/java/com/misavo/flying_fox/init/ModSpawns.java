/*
 * Registers a biome-modifier codec and the fox's spawn placement rule. SPAWNS resolves only once
 * BIOME_MODIFIER_SERIALIZERS has been registered with the mod event bus, and registerSpawns calls
 * ModEntityTypes.FLYING_FOX.get(), so the entity type must already be registered.
 * SpawnsBiomeModifier reads the spawn config each time biomes are modified, so a changed config
 * reaches the biomes only on the next modification.
 */
package com.misavo.flying_fox.init;

import com.misavo.flying_fox.entities.FlyingFoxEntity;
import com.misavo.flying_fox.util.ConfigurationHandler;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSpawns {
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "flying_fox");
    /**
     * data/flying_fox/forge/biome_modifier/spawns.json names this codec as its type.
     */
    public static final RegistryObject<Codec<SpawnsBiomeModifier>> SPAWNS = BIOME_MODIFIER_SERIALIZERS.register("spawns", () -> Codec.unit(SpawnsBiomeModifier::new));

    public static void registerSpawns() {
        // Spawns are placed on the ground, using the heightmap that ignores leaves, and
        // FlyingFoxEntity.canFlyingFoxSpawn accepts or rejects each attempt.
        SpawnPlacements.m_21754_(ModEntityTypes.FLYING_FOX.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FlyingFoxEntity::canFlyingFoxSpawn);
    }

    /**
     * Adds the configured spawns to every overworld biome. A weight of 0 adds none.
     */
    public static class SpawnsBiomeModifier implements BiomeModifier {
        @Override
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            ConfigurationHandler.Spawn spawn = ConfigurationHandler.SPAWN;
            // Adding only in the ADD phase puts in one entry per biome. The overworld tag keeps
            // the nether empty, and a weight of zero adds no entry at all rather than a
            // zero-weight one.
            if (phase == Phase.ADD && biome.m_203656_(BiomeTags.f_215817_) && spawn.flying_foxWeight.get() > 0) {
                builder.getMobSpawnSettings().m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntityTypes.FLYING_FOX.get(), spawn.flying_foxWeight.get(), spawn.flying_foxMin.get(), spawn.flying_foxMax.get()));
            }
        }

        @Override
        public Codec<? extends BiomeModifier> codec() {
            // Returning the registered codec links each instance back to the spawns entry that the
            // JSON names as its type.
            return SPAWNS.get();
        }
    }
}
