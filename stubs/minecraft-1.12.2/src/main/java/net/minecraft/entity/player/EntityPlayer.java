// Stand-in: Minecraft 1.12.2 player.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.stats.*;
import net.minecraft.util.*;
import net.minecraft.util.text.*;
import net.minecraft.world.*;

public abstract class EntityPlayer extends EntityLivingBase {
	public final PlayerCapabilities capabilities = new PlayerCapabilities(), field_71075_bZ = capabilities;
	private final CooldownTracker cooldowns = new CooldownTracker();
	public final Map<StatBase, Integer> stats = new HashMap<>();
	public final List<ITextComponent> chat = new ArrayList<>();
	protected GameType gameType = GameType.SURVIVAL;

	public EntityPlayer(World world) { super(world); }

	public CooldownTracker func_184811_cZ() { return cooldowns; }
	public void func_71029_a(StatBase stat) { stats.merge(stat, 1, Integer::sum); }
	public boolean func_175149_v() { return gameType == GameType.SPECTATOR; }
	public void func_71033_a(GameType type) { gameType = type; type.func_77147_a(capabilities); }
	/**
	 * Fixed here; Minecraft lowers the eye height while sneaking or sleeping.
	 */
	@Override public float func_70047_e() { return 1.62F; }
	@Override public void func_145747_a(ITextComponent message) { chat.add(message); }
	/**
	 * actionBar is ignored, so every message goes to chat.
	 */
	public void sendStatusMessage(ITextComponent message, boolean actionBar) { chat.add(message); }

	@Override public void func_70071_h_() {
		super.func_70071_h_();
		cooldowns.func_185144_a();
	}
}
