// Stand-in.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public record Builder(MobSpawnSettings.Builder spawns) {
            public MobSpawnSettings.Builder getMobSpawnSettings() { return spawns; }
        }
    }
}
