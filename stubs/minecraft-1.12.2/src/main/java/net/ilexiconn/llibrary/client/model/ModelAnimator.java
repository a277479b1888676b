// Stand-in: LLibrary model animator.
package net.ilexiconn.llibrary.client.model;

public class ModelAnimator {
	public static ModelAnimator create() { return new ModelAnimator(); }
}
