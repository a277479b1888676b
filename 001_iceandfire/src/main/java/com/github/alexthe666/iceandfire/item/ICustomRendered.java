package com.github.alexthe666.iceandfire.item;

/**
 * Marks blocks and items drawn by their own renderer instead of a plain model.
 */
public interface ICustomRendered {
}
