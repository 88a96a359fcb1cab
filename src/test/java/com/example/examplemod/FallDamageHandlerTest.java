/*
 * Posts LivingFallEvent for a player landing on top of a 1-high entity and checks two effects. The
 * event's damage multiplier is scaled by that entity's fall_damage_multiplier, and the entity
 * itself takes damage from the impact.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import org.junit.jupiter.api.Test;

class FallDamageHandlerTest extends ModTestBase {

    @Test
    void scalesThePlayersFallAndHurtsTheEntityLandedOn() throws IOException {
        LivingEntity target = spawn(withPhysics("\"fall_damage_multiplier\": 0.5"), 0, 0, 0);
        Player player = player(0, 1, 0);
        LivingFallEvent fall = new LivingFallEvent(player, 7.0f, 0.8f);
        assertFalse(MinecraftForge.EVENT_BUS.post(fall));
        // 0.8 × 0.5 = 0.4, and the event still goes on.
        assertEquals(0.4f, fall.getDamageMultiplier(), 1e-6);
        // After a fall of 7 the target loses 4 health; the plain target below loses 2 after a fall
        // of 5.
        assertEquals(16.0f, target.getHealth());
    }

    @Test
    void zeroMultiplierCancelsTheFallAndABouncyTargetTakesNoImpact() throws IOException {
        LivingEntity target = spawn(withPhysics("\"fall_damage_multiplier\": 0, \"bounce_multiplier\": 0.5"), 0, 0, 0);
        Player player = player(0, 1, 0);
        // A multiplier of 0 cancels the fall outright.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 7.0f, 1.0f)));
        assertEquals(20.0f, target.getHealth());
    }

    @Test
    void aTargetWithoutPhysicsLeavesTheFallButTakesImpact() {
        LivingEntity target = spawn(register("test:plain"), 0, 0, 0);
        Player player = player(0, 1, 0);
        LivingFallEvent fall = new LivingFallEvent(player, 5.0f, 1.0f);
        assertFalse(MinecraftForge.EVENT_BUS.post(fall));
        assertEquals(1.0f, fall.getDamageMultiplier());
        assertEquals(18.0f, target.getHealth());
    }
}
