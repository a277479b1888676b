// Stand-in for First Aid's player damage model: the body parts a hit is spread over.
package ichttt.mods.firstaid.api.damagesystem;

public class AbstractPlayerDamageModel {
    public final AbstractDamageablePart HEAD = new AbstractDamageablePart();
    public final AbstractDamageablePart BODY = new AbstractDamageablePart();
    public final AbstractDamageablePart LEFT_ARM = new AbstractDamageablePart();
    public final AbstractDamageablePart RIGHT_ARM = new AbstractDamageablePart();
    public final AbstractDamageablePart LEFT_LEG = new AbstractDamageablePart();
    public final AbstractDamageablePart RIGHT_LEG = new AbstractDamageablePart();
    public final AbstractDamageablePart LEFT_FOOT = new AbstractDamageablePart();
    public final AbstractDamageablePart RIGHT_FOOT = new AbstractDamageablePart();
}
