package com.example.examplemod;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cancels block placement where the block space overlaps a living entity
 * other than the one placing the block.
 */
@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlockPlaceHandler {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // The box is the full one-block cube at the target position, so any overlap at all with
        // that cube counts as blocking.
        AABB blockAABB = new AABB(event.getPos());
        int blockingEntities = event.getLevel().m_6443_(LivingEntity.class, blockAABB,
                e -> e.m_6084_() && e != event.getEntity()).size();

        // Cancelling drops the placement entirely; nothing is moved aside.
        if (blockingEntities > 0) {
            event.setCanceled(true);
        }
    }
}
