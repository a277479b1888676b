// Stand-in: Forge 1.12.2 event base; an event class marked @Cancelable may be cancelled.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }
	public boolean isCanceled() { return canceled; }

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) throw new UnsupportedOperationException("Event " + getClass().getName() + " cannot be cancelled");
		canceled = cancel;
	}
}
