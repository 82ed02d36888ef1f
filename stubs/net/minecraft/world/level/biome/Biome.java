// Stand-in.
package net.minecraft.world.level.biome;

public class Biome {
    public final MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();
}
