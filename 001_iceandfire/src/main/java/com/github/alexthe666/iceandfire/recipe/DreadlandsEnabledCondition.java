/*
 * Recipe condition that is true only while the dreadlands config option is on.
 */
package com.github.alexthe666.iceandfire.recipe;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;

public class DreadlandsEnabledCondition implements IConditionFactory {

    @Override
    public BooleanSupplier parse(JsonContext context, JsonObject json) {
        // The config is read on each call, not captured once at parse time.
        return () -> IceAndFire.CONFIG.enableDreadlands;
    }

}
