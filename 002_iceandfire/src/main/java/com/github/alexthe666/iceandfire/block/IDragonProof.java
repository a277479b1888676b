package com.github.alexthe666.iceandfire.block;

/**
 * Blocks that dragons cannot break.
 */
public interface IDragonProof {
}
