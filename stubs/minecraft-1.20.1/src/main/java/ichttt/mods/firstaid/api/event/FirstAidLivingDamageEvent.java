// Stand-in for First Aid's damage event: a player's body parts before and after a hit was spread over them.
package ichttt.mods.firstaid.api.event;

import ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class FirstAidLivingDamageEvent extends LivingEvent {
    private final AbstractPlayerDamageModel afterDamage;
    private final AbstractPlayerDamageModel beforeDamage;
    private final DamageSource source;
    private final float undistributedDamage;

    public FirstAidLivingDamageEvent(Player player, AbstractPlayerDamageModel afterDamage, AbstractPlayerDamageModel beforeDamage, DamageSource source, float undistributedDamage) {
        super(player);
        this.afterDamage = afterDamage;
        this.beforeDamage = beforeDamage;
        this.source = source;
        this.undistributedDamage = undistributedDamage;
    }

    public AbstractPlayerDamageModel getAfterDamage() { return afterDamage; }
    public AbstractPlayerDamageModel getBeforeDamage() { return beforeDamage; }
    public DamageSource getSource() { return source; }
    public float getUndistributedDamage() { return undistributedDamage; }
}
