// Stand-in: loads the mod on the class path as Forge does; its configs go to the folder that config.dir names.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.*;
import net.minecraftforge.common.world.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.*;

public class ModLoader {
    /** The registries in the order the game fills them: items before entity types, hence the egg's supplier. */
    public static final List<ResourceKey<?>> REGISTRIES = List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, Registries.f_279569_, ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS);
    public static final Map<String, ForgeConfigSpec> CONFIGS = new HashMap<>();
    public static final EntityRenderersEvent.RegisterLayerDefinitions LAYERS = new EntityRenderersEvent.RegisterLayerDefinitions(new HashMap<>());
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers(new HashMap<>());
    public static Map<String, Holder<Biome>> biomes;
    public static IEventBus modBus;
    public static String modId;
    private static Path root;

    public static void load(Dist dist) throws Exception {
        URL toml = ModLoader.class.getResource("/META-INF/mods.toml");
        root = Path.of(toml.toURI()).getParent().getParent();
        // Only the first mod entry of mods.toml is read, while Forge loads each entry.
        modId = new TomlParser().parse(toml).<List<Config>>get("mods").get(0).get("modId");
        modBus = new IEventBus();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, ModLoader.class.getClassLoader()));
                }
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        REGISTRIES.forEach(key -> modBus.post(new RegisterEvent(key)));
        loadConfigs();
        modBus.post(new EntityAttributeCreationEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
        if (dist == Dist.CLIENT) {
            modBus.post(LAYERS);
            modBus.post(RENDERERS);
        }
        modifyBiomes();
    }

    public static void loadConfigs() throws Exception {
        Path folder = Files.createDirectories(Path.of(System.getProperty("config.dir", "config")));
        CONFIGS.forEach((file, spec) -> spec.load(folder.resolve(file)));
    }

    public static void modifyBiomes() throws Exception {
        // Just these two biomes exist here, each with a fixed set of tags.
        biomes = Map.of("minecraft:plains", new Holder<>(new Biome(), Set.of(BiomeTags.f_215817_)), "minecraft:nether_wastes", new Holder<>(new Biome(), Set.of()));
        try (Stream<Path> files = Files.list(root.resolve("data/" + modId + "/forge/biome_modifier"))) {
            for (Path file : files.toList()) {
                var json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                BiomeModifier modifier = ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS.entries.get(new ResourceLocation(json.get("type").getAsString())).decode(json);
                for (Holder<Biome> biome : biomes.values()) {
                    // Phases run inside each modifier here, while Forge runs every modifier for
                    // one phase before it moves to the next phase.
                    for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
                        modifier.modify(biome, phase, new ModifiableBiomeInfo.BiomeInfo.Builder(biome.value().spawns));
                    }
                }
            }
        }
    }
}
