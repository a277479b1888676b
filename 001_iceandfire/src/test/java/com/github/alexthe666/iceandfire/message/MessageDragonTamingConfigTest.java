/*
 * Checks that starting a second game session copies the taming config into
 * MessageDragonTamingConfig's serverDisables fields and that the last message delivered to the
 * client serializes them one byte per flag. The config is flipped between startGame and the
 * assertions, so the test shows the values are captured at login.
 */
package com.github.alexthe666.iceandfire.message;

import static com.github.alexthe666.iceandfire.message.MessageDragonTamingConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.IceAndFire;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.io.File;

import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A player logging in gets the taming flags, one byte each in order. */
class MessageDragonTamingConfigTest {

    @Test
    void loginSendsTheTamingFlagsToTheClient(@TempDir File dir) throws Exception {
        Loader.start(dir, 1L);
        var config = IceAndFire.CONFIG;
        // Set before the second game starts, so its login carries these four flags as true.
        config.disableDragonTaming = config.disableHippogryphTaming = config.disableCockatriceTaming = config.disablePixieTaming = true;
        Loader.startGame(new File(dir, "saves/second"), 2L);
        // Reset to false right after startGame; the assertions still expect true, which proves the
        // fields hold values captured at login and are not read live from the config.
        config.disableDragonTaming = config.disableHippogryphTaming = config.disableCockatriceTaming = config.disablePixieTaming = false;
        assertArrayEquals(new boolean[] {true, false, true, true, false, false, true}, new boolean[] {serverDisablesDragonTaming, serverDisablesAmphithereTaming,
                serverDisablesHippogryphTaming, serverDisablesCockatriceTaming, serverDisablesDeathWormTaming, serverDisablesHippocampusTaming, serverDisablesPixieTaming});
        var delivered = IceAndFire.NETWORK_WRAPPER.delivered;
        var buf = Unpooled.buffer();
        delivered.get(delivered.size() - 1).toBytes(buf);
        // Seven bytes in the array's order (dragon, amphithere, hippogryph, cockatrice, death
        // worm, hippocampus, pixie): 01 00 01 01 00 00 01.
        assertEquals("01000101000001", ByteBufUtil.hexDump(buf));
    }
}
