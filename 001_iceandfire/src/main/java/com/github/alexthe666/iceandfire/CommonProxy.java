package com.github.alexthe666.iceandfire;

public class CommonProxy {
    public void preInit() {
    }

    public void init() {
    }

    /**
     * 0 is the dreadlands sky renderer and 1 its weather renderer; a server has neither.
     */
    public Object getDreadlandsRender(int renderType) {
        return null;
    }
}
