// Stand-in loader's hook for test runs: prepares the mods (and weaves their mixins) before any test class loads.
package net.minecraftforge.fml.loading;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class TestLaunchHook implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) { ForgeLoader.prepare(); }
}
