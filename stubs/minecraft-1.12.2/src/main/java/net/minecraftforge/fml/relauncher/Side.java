// Stand-in: FML 1.12.2 logical sides.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
