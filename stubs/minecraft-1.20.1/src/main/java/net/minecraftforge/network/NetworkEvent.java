// Stand-in for Forge's NetworkEvent and its handler context.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** Runs the work on the receiving side's main thread, which in this game is the calling thread. */
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) {
        }
    }
}
