// Stand-in.
package com.mojang.serialization;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

public interface Codec<A> {
    /**
     * Takes a JSON element directly; the library's Codec decodes through DynamicOps into a
     * DataResult.
     */
    A decode(JsonElement input);

    static <A> Codec<A> unit(Supplier<A> value) { return input -> value.get(); }
}
