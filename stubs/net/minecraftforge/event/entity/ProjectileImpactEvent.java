// Stand-in for Forge's net.minecraftforge.event.entity.ProjectileImpactEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

/**
 * A projectile is about to hit something; cancelling stops the hit.
 */
public class ProjectileImpactEvent extends EntityEvent {
    private final HitResult rayTraceResult;

    public ProjectileImpactEvent(Projectile projectile, HitResult rayTraceResult) {
        super(projectile);
        this.rayTraceResult = rayTraceResult;
    }

    public HitResult getRayTraceResult() {
        return rayTraceResult;
    }
}
