// Stand-in.
package net.minecraftforge.fml;

import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext get() { return new ModLoadingContext(); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Unlike Forge, server configs share this one folder.
        ModLoader.CONFIGS.put(ModLoader.modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml", spec);
    }
}
