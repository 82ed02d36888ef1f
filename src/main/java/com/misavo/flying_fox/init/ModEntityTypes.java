/*
 * Declares the mod's entity type through a deferred register in the "flying_fox" namespace and, as
 * a mod-bus subscriber, hands Forge its attribute set. The type is built lazily by the registered
 * supplier, so FLYING_FOX.get() only works once registration has run.
 */
package com.misavo.flying_fox.init;

import com.misavo.flying_fox.entities.FlyingFoxEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "flying_fox", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityTypes {
    public static DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "flying_fox");

    /**
     * The builder runs inside the supplier, so nothing is created until the register fires.
     */
    public static final RegistryObject<EntityType<FlyingFoxEntity>> FLYING_FOX =ENTITY_TYPES.register("flying_fox",
            () -> EntityType.Builder.m_20704_(FlyingFoxEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.7F, 0.6F)
                    .m_20702_(8)
                    .m_20712_(new ResourceLocation("flying_fox", "flying_fox").toString()));

    @SubscribeEvent
    public static void addEntityAttributes(EntityAttributeCreationEvent event) {
        // The type gets its attributes only from this put.
        event.put(FLYING_FOX.get(), FlyingFoxEntity.createAttributes().m_22265_());
    }
}
