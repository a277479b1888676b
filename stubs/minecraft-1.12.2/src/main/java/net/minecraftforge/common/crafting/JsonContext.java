// Stand-in: Forge 1.12.2 recipe parsing context of one mod.
package net.minecraftforge.common.crafting;

public class JsonContext {
	private final String modId;

	public JsonContext(String modId) { this.modId = modId; }

	public String appendModId(String name) { return name.indexOf(':') < 0 ? modId + ":" + name : name; }
}
