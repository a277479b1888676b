/*
 * Ground navigator whose path following is customized: it builds a walk node processor with two
 * flags enabled, advances along the path when the entity is close to the current node, and skips
 * ahead to the farthest reachable node on the same height level. The clear and update overrides
 * only delegate to the superclass.
 */
package com.github.alexthe666.iceandfire.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.WalkNodeProcessor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PathNavigateMyrmex extends PathNavigateGround {
    public BlockPos targetPosition;

    public PathNavigateMyrmex(EntityLiving entitylivingIn, World worldIn) {
        super(entitylivingIn, worldIn);
    }

    protected PathFinder func_179679_a() {
        // The processor is stored in the inherited field as well, so the superclass and the new
        // finder share it.
        this.field_179695_a = new WalkNodeProcessor();
        this.field_179695_a.func_186317_a(true);
        this.field_179695_a.func_186316_c(true);
        return new PathFinder(this.field_179695_a);
    }

    public void func_75499_g() {
        super.func_75499_g();
    }

    public void func_75501_e() {
        super.func_75501_e();
    }

    protected void func_75508_h() {
        this.debugPathfinder(this.field_75514_c);
        Vec3d entityPos = this.func_75502_i();
        // Defaults to the path length, so with no height change every remaining node is a skip
        // candidate.
        int i = this.field_75514_c.func_75874_d();

        for(int j = this.field_75514_c.func_75873_e(); j < this.field_75514_c.func_75874_d(); ++j) {
            // Stops at the first node whose y differs from the entity's floored y; shortcuts are
            // only tried before that height change.
            if (this.field_75514_c.func_75877_a(j).field_75837_b != Math.floor(entityPos.field_72448_b)) {
                i = j;
                break;
            }
        }

        this.field_188561_o = this.field_75515_a.field_70130_N;
        Vec3d currentNode = this.field_75514_c.func_186310_f();
        // Distances are measured to the node's block centre, e.g. entity x 10.3 against node x 10
        // gives |10.3 − 10.5| = 0.2.
        float distX = MathHelper.func_76135_e((float)(this.field_75515_a.field_70165_t - (currentNode.field_72450_a + 0.5D)));
        float distZ = MathHelper.func_76135_e((float)(this.field_75515_a.field_70161_v - (currentNode.field_72449_c + 0.5D)));
        float distY = (float)Math.abs(this.field_75515_a.field_70163_u - currentNode.field_72448_b);
        // Horizontal tolerance equals the entity width, with up to 1.1 blocks vertically; meeting
        // all three advances the index by one.
        if (distX < this.field_188561_o && distZ < this.field_188561_o && distY <= 1.1F) {
            this.field_75514_c.func_75872_c(this.field_75514_c.func_75873_e() + 1);
        }

        int sizeX = MathHelper.func_76123_f(this.field_75515_a.field_70130_N);
        int sizeY = MathHelper.func_76123_f(this.field_75515_a.field_70131_O);
        int sizeZ = sizeX;

        // Searches backwards from the last same-height node, so the farthest node reachable in a
        // straight line wins.
        for(int j1 = i - 1; j1 >= this.field_75514_c.func_75873_e(); --j1) {
            if (this.func_75493_a(entityPos, this.field_75514_c.func_75881_a(this.field_75515_a, j1), sizeX, sizeY, sizeZ)) {
                this.field_75514_c.func_75872_c(j1);
                break;
            }
        }

        this.func_179677_a(entityPos);
    }

    public void debugPathfinder(Path currentPath) {
    }
}
