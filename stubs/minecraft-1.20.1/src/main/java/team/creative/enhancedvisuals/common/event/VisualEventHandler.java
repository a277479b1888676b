// Stand-in for Enhanced Visuals' event handler: keeps the explosions it is told about.
package team.creative.enhancedvisuals.common.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;

public class VisualEventHandler {
    public record ExplosionSeen(Explosion explosion, List<Entity> entities) {
    }

    public final List<ExplosionSeen> explosions = new ArrayList<>();

    public void explosion(Explosion explosion, List<Entity> entities) { explosions.add(new ExplosionSeen(explosion, List.copyOf(entities))); }
}
