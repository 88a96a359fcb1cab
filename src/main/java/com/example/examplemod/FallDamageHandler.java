package com.example.examplemod;

import com.example.examplemod.data.EntityPhysicsData;
import com.example.examplemod.data.EntityPhysicsManager;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Two independent rules applied when a player lands on a living entity:
 *
 *  1. The player's fall damage is reduced by
 *     {@link EntityPhysicsData#getFallDamageMultiplier()} - 0 or less
 *     cancels the fall, values below 1 scale the damage, values of 1
 *     or more leave it unchanged.
 *
 *  2. The entity landed on takes damage for the fall distance beyond a
 *     fixed safe fall threshold - except for bouncy entities
 *     (bounceMultiplier > 0).
 */
@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FallDamageHandler {

    /**
     * Fall distance up to 3 blocks does no harm to the entity landed on.
     */
    private static final float SAFE_FALL_DISTANCE = 3.0f;

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        // The search box is the player box moved 0.2 down, so entities just under the feet at
        // landing are found.
        AABB below = player.m_20191_().m_82386_(0.0, -0.2, 0.0);
        List<LivingEntity> landed = player.m_9236_().m_6443_(
                LivingEntity.class,
                below,
                e -> e != player && e.m_6084_()
        );
        if (landed.isEmpty()) return;

        LivingEntity target = landed.stream()
                .min((a, b) -> Double.compare(
                        player.m_20182_().m_82557_(a.m_20182_()),
                        player.m_20182_().m_82557_(b.m_20182_())))
                .orElse(landed.get(0));
        // Data may be null; the player damage rule then does nothing, but the target still takes
        // impact damage.
        EntityPhysicsData data = EntityPhysicsManager.getPhysicsFor(target.m_6095_());

        applyPlayerDamage(event, data);
        applyImpactDamageToTarget(event, target, data);
    }

    /** Reduce the player's fall damage by the entity's fallDamageMultiplier. */
    private static void applyPlayerDamage(LivingFallEvent event, EntityPhysicsData data) {
        if (data == null) return;
        float multiplier = (float) data.getFallDamageMultiplier();
        if (multiplier <= 0f) {
            // Cancelling the event removes the player's fall damage entirely.
            event.setCanceled(true);
        } else if (multiplier < 1f) {
            // This multiplies with any multiplier already on the event instead of replacing it.
            event.setDamageMultiplier(event.getDamageMultiplier() * multiplier);
        }
    }

    /** Hurt the target entity for high falls onto it. Bouncy entities take no damage. */
    private static void applyImpactDamageToTarget(
            LivingFallEvent event, LivingEntity target, EntityPhysicsData data) {

        boolean bouncy = data != null && data.getBounceMultiplier() > 0.0;
        if (bouncy) return;

        float distance = event.getDistance();
        // Example: a 7-block fall deals 4 damage to the entity landed on.
        float damage = distance - SAFE_FALL_DISTANCE;
        if (damage <= 0) return;

        // Impact damage uses the target level's generic fall damage source.
        DamageSource source = target.m_9236_().m_269111_().m_269264_();
        target.m_6469_(source, damage);
    }
}
