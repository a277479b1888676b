package com.github.alexthe666.iceandfire.entity;

import java.util.Locale;

/**
 * The kinds of dragon, each with the element its attacks and blood carry.
 */
public enum DragonType {
    FIRE(Element.FIRE),
    ICE(Element.ICE),
    LIGHTNING(Element.LIGHTNING),
    GOLD(Element.GOLD);

    private final Element element;

    DragonType(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public enum Element {
        FIRE, ICE, LIGHTNING, GOLD
    }
}
