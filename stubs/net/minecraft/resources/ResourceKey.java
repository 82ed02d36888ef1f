// Stand-in.
package net.minecraft.resources;

import java.util.*;

public class ResourceKey<T> {
    public final String name;
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public ResourceKey(String name) { this.name = name; }
}
