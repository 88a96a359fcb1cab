/*
 * Posts ProjectileImpactEvent for hits on a 1-high entity at the origin and checks how its physics
 * file changes the projectile. Bouncy targets cancel the impact and redirect the projectile, with
 * a hit at height 0.8 counted as the top and 0.5 as the side. A target without bounce lets the hit
 * go on, and the last test checks that only damage from a projectile is scaled.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import org.junit.jupiter.api.Test;

class ProjectilePhysicsHandlerTest extends ModTestBase {

    private AbstractArrow arrow() {
        AbstractArrow arrow = new AbstractArrow(new EntityType<>(0.5f, 0.5f), level);
        // Speed 2 along +x, straight at the target's side.
        arrow.m_20334_(2.0, 0, 0);
        return arrow;
    }

    /** Posts the projectile's hit on the target at height y; returns whether it was cancelled. */
    private static boolean hit(Projectile projectile, LivingEntity target, double y) {
        Vec3 at = new Vec3(target.m_20185_(), y, target.m_20189_());
        return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(projectile, new EntityHitResult(target, at)));
    }

    @Test
    void aTopHitLaunchesTheProjectileUp() throws IOException {
        LivingEntity target = spawn(withPhysics("\"bounce_multiplier\": 0.2"), 0, 0, 0);
        Projectile snowball = new Projectile(new EntityType<>(0.25f, 0.25f), level);
        snowball.m_20334_(1.0, -1.0, 0.5);
        assertTrue(hit(snowball, target, 0.8));
        // With bounce 0.2 the motion (1, -1, 0.5) becomes (0.4, 0.6, 0.2): up instead of down, and
        // slower horizontally.
        assertMotion(snowball, 0.4, 0.6, 0.2);
    }

    @Test
    void aSideHitSendsAnArrowBackAtHalfSpeedAndHalvesItsDamage() throws IOException {
        LivingEntity target = spawn(withPhysics("\"bounce_multiplier\": 0.4"), 0, 0, 0);
        AbstractArrow arrow = arrow();
        assertTrue(hit(arrow, target, 0.5));
        // The x speed 2 comes back as -1, and the damage value 2 as 1.
        assertMotion(arrow, -1.0, 0, 0);
        assertEquals(1.0, arrow.m_36789_());
    }

    @Test
    void aStickingArrowStopsWhereItHit() throws IOException {
        // A chance of 1 makes sticking certain, so the outcome does not depend on chance.
        LivingEntity target = spawn(withPhysics("\"bounce_multiplier\": 0.4, \"arrow_stick_chance\": 1"), 0, 0, 0);
        AbstractArrow arrow = arrow();
        assertTrue(hit(arrow, target, 0.5));
        assertMotion(arrow, 0, 0, 0);
        assertTrue(arrow.isNoGravity());
        // A stuck arrow keeps its full damage value of 2.
        assertEquals(2.0, arrow.m_36789_());
    }

    @Test
    void hitsOnTargetsThatAreNotBouncyGoOn() throws IOException {
        LivingEntity target = spawn(withPhysics("\"slipperiness\": 1.5"), 0, 0, 0);
        AbstractArrow arrow = arrow();
        assertFalse(hit(arrow, target, 0.5));
        assertMotion(arrow, 2.0, 0, 0);
    }

    @Test
    void scalesOnlyProjectileDamage() throws IOException {
        LivingEntity target = spawn(withPhysics("\"projectile_damage_multiplier\": 0.5"), 0, 0, 0);
        target.m_6469_(new DamageSource(arrow()), 6.0f);
        // The arrow's 6 is halved to 3.
        assertEquals(17.0f, target.getHealth());
        target.m_6469_(level.m_269111_().m_269264_(), 6.0f);
        // A damage source from the level that is not a projectile takes the full 6.
        assertEquals(11.0f, target.getHealth());
    }
}
