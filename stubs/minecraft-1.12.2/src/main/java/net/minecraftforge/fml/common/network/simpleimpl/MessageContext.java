// Stand-in: FML 1.12.2 message context.
package net.minecraftforge.fml.common.network.simpleimpl;

public class MessageContext {
}
