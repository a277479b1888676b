// Stand-in for FML 1.12.2's logical sides.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
