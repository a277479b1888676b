// Stand-in for Minecraft's CreativeModeTabs: the parameters the tab contents were last built with.
package net.minecraft.world.item;

public class CreativeModeTabs {
    private static CreativeModeTab.ItemDisplayParameters f_268496_;

    /** Rebuilds the tab contents when the parameters changed or were cleared. */
    public static boolean m_269226_(boolean hasPermissions) {
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(hasPermissions);
        if (parameters.equals(f_268496_)) { return false; }
        f_268496_ = parameters;
        return true;
    }
}
