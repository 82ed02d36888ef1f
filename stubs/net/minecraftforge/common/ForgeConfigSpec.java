// Stand-in: int values in sections, kept in a TOML file.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<IntValue> values = new ArrayList<>();

    /** Reads the file, puts back the default of each value that is missing or out of its range, and writes it. */
    public void load(Path file) {
        try (FileConfig config = FileConfig.of(file, TomlFormat.instance())) {
            config.load();
            for (IntValue value : values) {
                value.value.set(config.get(value.path) instanceof Integer read && read >= value.min && read <= value.max ? read : value.defaultValue);
                config.set(value.path, value.get());
            }
            config.save();
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) { return Pair.of(consumer.apply(this), spec); }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        /**
         * Comments are dropped here, while Forge writes them into the saved file.
         */
        public Builder comment(String comment) { return this; }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue value = new IntValue(new ArrayList<>(path), defaultValue, min, max, new AtomicReference<>());
            value.path.add(name);
            spec.values.add(value);
            return value;
        }
    }

    /** Null until the config is loaded. */
    public record IntValue(List<String> path, int defaultValue, int min, int max, AtomicReference<Integer> value) {
        /**
         * Returns null before loading, where Forge's config values throw instead.
         */
        public Integer get() { return value.get(); }
    }
}
