/*
 * Checks the block-place handler through the Forge bus, where post returns whether the event was
 * cancelled: a placement is refused only while a living entity other than the placer, with health
 * above zero, stands at the block.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

class BlockPlaceHandlerTest extends ModTestBase {

    @Test
    void refusesPlacingOnlyInsideAnotherLivingEntity() {
        Player placer = player(0.5, 0.0, 0.5);
        BlockPos pos = new BlockPos(0, 0, 0);
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, placer)));

        LivingEntity other = spawn(register("test:blocker"), 0.5, 0.0, 0.5);
        // Zero health makes it count as dead, so it must not block the placement.
        other.setHealth(0.0f);
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, placer)));

        other.setHealth(20.0f);
        assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, placer)));
    }
}
