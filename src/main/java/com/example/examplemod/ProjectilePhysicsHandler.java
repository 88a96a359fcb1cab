package com.example.examplemod;

import com.example.examplemod.data.EntityPhysicsData;
import com.example.examplemod.data.EntityPhysicsManager;

import java.util.Random;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Projectiles that strike an entity with a positive
 * {@link EntityPhysicsData#getBounceMultiplier()} bounce off instead of
 * hitting it. If the projectile struck near the top face it gets launched
 * upward; otherwise it is sent back the way it came at reduced speed.
 *
 * Arrows may instead stick, with a probability of {@code arrowStickChance}.
 */
@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ProjectilePhysicsHandler {

    private static final Random RANDOM = new Random();
    /**
     * How close to the top of the hitbox a projectile must land to be treated
     * as a "top hit" (and therefore get launched upward).
     */
    private static final double TOP_HIT_THRESHOLD = 0.25;
    private static final double BOUNCE_BACK_SPEED_FACTOR = 0.5;
    private static final double BOUNCED_ARROW_DAMAGE_FACTOR = 0.5;

    @SubscribeEvent
    public static void onProjectileHit(ProjectileImpactEvent event) {
        // Only the server handles this; client-side impacts are ignored.
        if (event.getEntity().m_9236_().f_46443_) return;
        if (!(event.getEntity() instanceof Projectile projectile)) return;

        if (!(event.getRayTraceResult() instanceof EntityHitResult hitResult)) return;
        if (!(hitResult.m_82443_() instanceof LivingEntity target)) return;

        EntityPhysicsData data = EntityPhysicsManager.getPhysicsFor(target.m_6095_());
        // Only bouncy targets get a reaction; all other hits go on normally, with damage scaled in
        // onLivingHurt.
        if (data == null || data.getBounceMultiplier() <= 0.0) return;

        // Arrow stickiness wins over bouncing: stop the arrow in place.
        if (projectile instanceof AbstractArrow arrow
                && data.getArrowStickChance() > 0.0
                && RANDOM.nextDouble() < data.getArrowStickChance()) {
            arrow.m_20256_(Vec3.f_82478_);
            // Turns off gravity for the arrow so it stays where it stopped.
            arrow.m_20242_(true);
            projectile.f_19812_ = true;
            // Cancelling stops the arrow from dealing its hit.
            event.setCanceled(true);
            return;
        }

        // Figure out if the hit was near the top face of the hitbox.
        boolean topHit = event.getRayTraceResult().m_82450_().f_82480_
                >= target.m_20191_().f_82292_ - TOP_HIT_THRESHOLD;

        Vec3 velocity = projectile.m_20184_();
        if (topHit) {
            // Launch the projectile upward and damp its horizontal motion.
            // The upward speed scales with bounceMultiplier, with a minimum.
            double upward = Math.max(2.0 * data.getBounceMultiplier(), 0.6);
            projectile.m_20334_(velocity.f_82479_ * 0.4, upward, velocity.f_82481_ * 0.4);
        } else {
            // Side hit: reverse the direction at reduced speed.
            double speed = velocity.m_82553_();
            // A near-zero speed can't be normalised, so the velocity is left as is.
            if (speed > 1.0E-4) {
                Vec3 dir = velocity.m_82490_(1.0 / speed);
                // Same as multiplying by -0.5: the direction reverses at half speed.
                projectile.m_20256_(dir.m_82490_(-speed * BOUNCE_BACK_SPEED_FACTOR));
            }
            // Reduce arrow damage on a side bounce.
            if (projectile instanceof AbstractArrow arrow) {
                // Base damage is halved permanently, so later hits by this arrow also deal less.
                arrow.m_36781_(arrow.m_36789_() * BOUNCED_ARROW_DAMAGE_FACTOR);
            }
        }

        projectile.f_19812_ = true;
        event.setCanceled(true);
    }

    /**
     * When a projectile does hurt an entity, reduce the damage by
     * {@code projectileDamageMultiplier} if it is below 1.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only damage whose direct source is a projectile is counted; this includes bounced
        // projectiles that hit later.
        if (!(event.getSource().m_7640_() instanceof Projectile)) return;

        EntityPhysicsData data = EntityPhysicsManager.getPhysicsFor(event.getEntity().m_6095_());
        if (data == null || data.getProjectileDamageMultiplier() >= 1.0) return;

        // Example: damage 6 with a multiplier of 0.5 becomes 3; a multiplier of 0 makes the hit
        // deal nothing.
        event.setAmount(event.getAmount() * (float) data.getProjectileDamageMultiplier());
    }
}
