package com.github.alexthe666.iceandfire.util;

import java.util.Arrays;

import net.minecraft.util.ResourceLocation;

public class IceAndFireCoreUtils {

    /**
     * True when the id is on a whitelist, or missing from a blacklist. Entries are whole ids such as
     * minecraft:plains.
     */
    public static boolean blackOrWhitelistCheck(String[] list, boolean isWhitelist, ResourceLocation id) {
        return Arrays.asList(list).contains(id.toString()) == isWhitelist;
    }
}
