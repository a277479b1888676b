package com.github.alexthe666.iceandfire.compat;

public class ModCompatList {

    /**
     * As a static boolean with no initializer, it starts out false.
     */
    public static boolean isEVon;    // Whether Enhanced Visuals compat is on
}
