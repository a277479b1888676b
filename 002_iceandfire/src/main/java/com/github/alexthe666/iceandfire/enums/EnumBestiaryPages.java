package com.github.alexthe666.iceandfire.enums;

/**
 * Bestiary pages, stored in books by ordinal.
 */
public enum EnumBestiaryPages {
    INTRODUCTION,
    ICEDRAGON,
    ICEDRAGONEGG,
    MATERIALS
}
