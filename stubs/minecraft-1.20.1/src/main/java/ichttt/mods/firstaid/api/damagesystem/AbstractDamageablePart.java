// Stand-in for First Aid's body part: its health.
package ichttt.mods.firstaid.api.damagesystem;

public class AbstractDamageablePart {
    public float currentHealth;
}
