/*
 * Serves as the Forge entry point for the mod: its constructor runs once at load and attaches the
 * deferred registers for entity types, items, creative tabs and biome modifier serializers to the
 * mod event bus, then registers a common config spec. Spawn setup waits until the common setup
 * phase.
 */
package com.misavo.flying_fox;

import com.misavo.flying_fox.init.ModEntityTypes;
import com.misavo.flying_fox.init.ModItems;
import com.misavo.flying_fox.init.ModSpawns;
import com.misavo.flying_fox.init.ModTabs;
import com.misavo.flying_fox.util.ConfigurationHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(FlyingFoxes.MOD_ID)
public class FlyingFoxes {

    public static final Logger LOGGER = LogManager.getLogger();
    public static final String MOD_ID = "flying_fox";

    public FlyingFoxes() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        eventBus.addListener(this::commonSetup);

        // Deferred registers only fill their entries once attached to the mod bus, so these calls
        // belong in the constructor.
        ModEntityTypes.ENTITY_TYPES.register(eventBus);
        ModItems.ITEMS.register(eventBus);
        ModTabs.CREATIVE_MODE_TABS.register(eventBus);
        ModSpawns.BIOME_MODIFIER_SERIALIZERS.register(eventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigurationHandler.SPAWN_SPEC);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup handlers can run in parallel, so spawn registration is queued to run on the
        // main thread.
        event.enqueueWork(ModSpawns::registerSpawns);
    }
}
