// Stand-in for Mojang's Codec: reads an object from its JSON data.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    A parse(JsonElement json);
}
