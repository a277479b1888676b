package com.github.alexthe666.iceandfire.entity.util;

/**
 * A mob that can lie dead in the world without being removed.
 */
public interface IDeadMob {
    boolean isMobDead();
}
