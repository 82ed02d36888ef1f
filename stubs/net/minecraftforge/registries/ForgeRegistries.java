// Stand-in.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    /**
     * A key here; in Forge this field is the registry itself.
     */
    public static final ResourceKey<Item> ITEMS = new ResourceKey<>("minecraft:item");
    public static final ResourceKey<EntityType<?>> ENTITY_TYPES = new ResourceKey<>("minecraft:entity_type");

    public static class Keys {
        public static final ResourceKey<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = new ResourceKey<>("forge:biome_modifier_serializers");
    }
}
