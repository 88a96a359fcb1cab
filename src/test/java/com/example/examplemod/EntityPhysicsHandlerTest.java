/*
 * Drives the per-tick player physics by posting end-phase player ticks, then checks the player's
 * motion and position against entities whose physics files set a few values. Standing cases put
 * the player on a 1-high entity's top at y 1, and touching cases put it beside the entity. Game
 * time, moved with advanceTime, decides the knockback cooldown and the magnet cycle.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class EntityPhysicsHandlerTest extends ModTestBase {

    /** A player standing on top of an entity whose physics file holds these members. */
    private Player onTop(String members) throws IOException {
        spawn(withPhysics(members), 0, 0, 0);
        return player(0, 1, 0);
    }

    /** A player touching the side of such an entity. */
    private Player touching(String members) throws IOException {
        spawn(withPhysics(members), 0, 0, 0);
        Player player = player(0.85, 0, 0);
        // The flag is set by hand because tick posts only the tick event and runs no movement that
        // could set it.
        player.f_19862_ = true;
        return player;
    }

    @Test
    void bouncesAPlayerFallingOntoOrIntoTheEntity() throws IOException {
        Player player = onTop("\"bounce_multiplier\": 0.8");
        player.m_20334_(0.2, -0.5, 0);
        player.f_19789_ = 3.0f;
        tick(player);
        // The bounce turns the 0.5 fall into 0.5 × 0.8 = 0.4 upward and leaves x alone; the fall
        // distance field is cleared too.
        assertMotion(player, 0.2, 0.4, 0);
        assertEquals(0.0f, player.f_19789_);

        // A player that sank into the entity is snapped onto its top and still bounces.
        player.m_6034_(0, 0.7, 0);
        player.m_20334_(0.2, -0.5, 0);
        tick(player);
        assertEquals(1.0, player.m_20186_());
        assertMotion(player, 0.2, 0.4, 0);
    }

    @Test
    void snapsOntoTheTopOnlyOfEntitiesWithPhysics() throws IOException {
        spawn(register("test:plain"), 5, 0, 0);
        // A drag of 1.0 leaves motion as it is; it only gives this type a physics entry, which
        // snapping needs.
        spawn(withPhysics("\"drag_multiplier\": 1.0"), 0, 0, 0);
        Player inside = player(0, 0.5, 0);
        inside.m_20334_(0, -0.3, 0);
        tick(inside);
        assertEquals(1.0, inside.m_20186_());
        assertMotion(inside, 0, 0, 0);

        Player insidePlain = player(5, 0.5, 0);
        tick(insidePlain);
        // Without physics data the plain entity leaves the player inside it, at the same height.
        assertEquals(0.5, insidePlain.m_20186_());
    }

    @Test
    void slipperinessSpeedsUpToTheCapButNotANearlyStillPlayer() throws IOException {
        Player player = onTop("\"slipperiness\": 1.5");
        player.m_20334_(0.2, 0, 0);
        tick(player);
        assertMotion(player, 0.3, 0, 0);
        tick(player);
        tick(player);
        // 0.2 × 1.5 = 0.3, then 0.45, then 0.675, which the cap holds at 0.6.
        assertMotion(player, 0.6, 0, 0);

        player.m_20334_(0.01, 0, 0.01);
        tick(player);
        // At 0.01 on each axis the player counts as nearly still, so the speed-up is skipped.
        assertMotion(player, 0.01, 0, 0.01);
    }

    @Test
    void bounceWinsOverSlipAndOnlyAFastFallBounces() throws IOException {
        Player player = onTop("\"bounce_multiplier\": 0.8, \"slipperiness\": 1.5");
        player.m_20334_(0.2, -0.5, 0);
        tick(player);
        assertMotion(player, 0.2, 0.4, 0);

        player.m_20334_(0.2, -0.05, 0);
        tick(player);
        // A fall of 0.05 is too slow to bounce, so slipperiness applies instead (0.2 × 1.5 = 0.3);
        // on the bounce tick above x stayed 0.2.
        assertMotion(player, 0.3, -0.05, 0);
    }

    @Test
    void dragSlowsHorizontalMotion() throws IOException {
        Player player = onTop("\"drag_multiplier\": 0.5");
        player.m_20334_(0.2, -0.05, 0.1);
        tick(player);
        assertMotion(player, 0.1, -0.05, 0.05);
    }

    @Test
    void slidesOffAfterMaxStandTicksAndDeathEndsTheSlide() throws IOException {
        spawn(withPhysics("\"max_stand_ticks\": 2, \"bounce_multiplier\": 0.8"), 0, 0, 0);
        Player player = player(0.3, 1, 0);
        tick(player);
        tick(player);
        assertMotion(player, 0, 0, 0);
        // The slide takes the whole tick, so this fall is not bounced.
        player.m_20334_(0, -0.5, 0);
        tick(player);
        // The player is right of the centre at x 0.3 and is pushed further toward +x.
        assertMotion(player, 0.105, -0.5, 0);

        player.setHealth(0.0f);
        tick(player);
        player.setHealth(20.0f);
        player.m_20334_(0, 0, 0);
        tick(player);
        // The tick while dead ended the slide, so nothing pushes the player now.
        assertMotion(player, 0, 0, 0);
    }

    @Test
    void climbsAtMost005ATickUpToClimbSpeedButNotWhileSneaking() throws IOException {
        Player player = touching("\"climb_speed\": 0.12");
        tick(player);
        assertMotion(player, 0, 0.05, 0);
        tick(player);
        tick(player);
        // 0.05, 0.10, then 0.15, which is held at the 0.12 climb speed.
        assertMotion(player, 0, 0.12, 0);

        player.setShiftKeyDown(true);
        player.m_20334_(0, 0, 0);
        tick(player);
        assertMotion(player, 0, 0, 0);
    }

    @Test
    void knocksBackOncePerCooldownEvenWhileSneaking() throws IOException {
        Player player = touching("\"knockback_strength\": 0.5");
        player.setShiftKeyDown(true);
        tick(player);
        // The push sends the player away from the entity along +x at strength 0.5 and lifts it by
        // 0.15.
        assertMotion(player, 0.5, 0.15, 0);

        player.m_20334_(0, 0, 0);
        level.advanceTime(9);
        tick(player);
        // Nine ticks after the first push the cooldown still holds; at ten it has run out.
        assertMotion(player, 0, 0, 0);
        level.advanceTime(1);
        tick(player);
        assertMotion(player, 0.5, 0.15, 0);
    }

    @Test
    void logoutClearsTheKnockbackCooldown() throws IOException {
        Player player = touching("\"knockback_strength\": 0.5");
        tick(player);
        player.m_20334_(0, 0, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        tick(player);
        // Logging out forgot the last push, so the same game time pushes again.
        assertMotion(player, 0.5, 0.15, 0);
    }

    @Test
    void magnetsPullEveryFifthTickWithinTheirRadiusAndPullsAddUp() throws IOException {
        EntityType<LivingEntity> magnet = new EntityType<>(1.0f, 0.4f);
        BuiltInRegistries.f_256780_.register(new ResourceLocation("test:magnet"), magnet);
        load("{\"entity\": \"test:magnet\", \"magnet_radius\": 3, \"magnet_strength\": 0.1}");
        // Under the player, closer than 0.5.
        spawn(magnet, 0, 0, 0);
        spawn(magnet, 2, 0.4, 0);
        spawn(magnet, 0, 0.4, 2);
        // Beyond the radius.
        spawn(magnet, -5, 0.4, 0);
        // Id 5: game time 0 is on its cycle.
        Player player = player(0, 0.4, 0);
        tick(player);
        // The magnets at x 2 and z 2 each add 0.1 toward themselves; the one beyond radius 3 and
        // the one under the player add nothing.
        assertMotion(player, 0.1, 0, 0.1);

        level.advanceTime(1);
        tick(player);
        // Time 1 is off the five-tick cycle, so the motion keeps the first pull unchanged.
        assertMotion(player, 0.1, 0, 0.1);
    }
}
