/*
 * Builds a Forge config spec for flying fox spawning in a static initializer, pairing it with a
 * Spawn holder whose IntValue fields give group size and spawn weight.
 */
package com.misavo.flying_fox.util;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;

import org.apache.commons.lang3.tuple.Pair;

public final class ConfigurationHandler {
    public static final ForgeConfigSpec SPAWN_SPEC;
    public static final Spawn SPAWN;

    static {
        // configure runs the Spawn constructor on a fresh builder, then returns the filled holder
        // and the finished spec together.
        final Pair<Spawn, ForgeConfigSpec> commonSpecPair = new ForgeConfigSpec.Builder().configure(Spawn::new);
        SPAWN = commonSpecPair.getLeft();
        SPAWN_SPEC = commonSpecPair.getRight();
    }

    public static class Spawn {
        public final IntValue flying_foxMin;
        public final IntValue flying_foxMax;
        public final IntValue flying_foxWeight;

        public Spawn(final ForgeConfigSpec.Builder builder) {
            builder.push("Spawn Chances.");
            builder.comment("Configure Mob spawn weight & min/max group size. Set weight to 0 to disable.");
            builder.pop();

            // Each value defined before pop is placed under the Flying Fox section.
            builder.push("Flying Fox");
            this.flying_foxMin = builder.defineInRange("min", 1, 0, 64);
            this.flying_foxMax = builder.defineInRange("max", 5, 0, 64);
            // Values are bounded, so weight must fall within 0 to 500.
            this.flying_foxWeight = builder.defineInRange("weight", 5, 0, 500);
            builder.pop();
        }
    }
}
