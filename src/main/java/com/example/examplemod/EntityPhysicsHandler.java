/*
 * Keeps per-player physics reactions to living entities, once per tick end for each player. A
 * player with an active slide is only pushed along it. Otherwise the player is lifted onto an
 * overlapping entity that has physics data, and the entity under the feet applies bounce,
 * slipperiness or drag and runs a stand timer that starts a slide. Side contact can cause climbing
 * and knockback, and every fifth tick nearby magnetic entities pull. Three static UUID-keyed maps
 * carry state between ticks and are pruned on the early-exit check and on logout.
 */
package com.example.examplemod;

import com.example.examplemod.data.EntityPhysicsData;
import com.example.examplemod.data.EntityPhysicsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Player-side physics. Every entity reaction here reads the physics data
 * registered for the entity's type.
 */
@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EntityPhysicsHandler {

    // === Standing tracking ===
    /** Per player: what they stood on last tick + how many ticks in a row. */
    private static final Map<UUID, StandRecord> STANDING_TRACKER = new HashMap<>();
    /** Players currently sliding off an entity: dir + ticks remaining. */
    private static final Map<UUID, SlideRecord> SLIDING = new HashMap<>();

    // === Knockback cooldown ===
    /** Last time a given player was knocked back, in ticks. Prevents stacking. */
    private static final Map<UUID, Long> LAST_KNOCKBACK_TICK = new HashMap<>();
    /**
     * Compared with differences of m_46467_ values: a knockback at tick 100 blocks further ones
     * through tick 109, and tick 110 is allowed again.
     */
    private static final long KNOCKBACK_COOLDOWN_TICKS = 10L;

    // === Magnetism ===
    private static final double MAGNET_SEARCH_RADIUS = 8.0;
    /**
     * Used as (m_46467_ value + player's m_19879_ value) mod 5 == 0, so each player is checked
     * every fifth tick and players whose ids differ mod 5 land on different ticks.
     */
    private static final int MAGNET_CHECK_INTERVAL = 5; // ticks

    /** Half height of the slice around the player's feet used to find the entity stood on. */
    private static final double FEET_SLICE_HALF_HEIGHT = 0.1;

    /** Cap on horizontal speed from extreme slipperiness. */
    private static final double MAX_SLIPPERY_HORIZONTAL_SPEED = 0.6;

    /** How long (ticks) a player keeps sliding after being dislodged. */
    private static final int SLIDE_DURATION_TICKS = 8;
    /** Cap on slide-off speed. */
    private static final double SLIDE_MAX_SPEED = 0.35;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires once per phase, so acting only on END applies each effect once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level level = player.m_9236_();
        // Skipped when f_46443_ is set, so the static maps are only updated when it is false.
        if (level.f_46443_) return;

        UUID playerId = player.m_20148_();
        // Clearing both entries here means a stand count or slide doesn't resume once the player
        // passes this check again.
        if (!player.m_6084_() || player.m_5833_()) {
            STANDING_TRACKER.remove(playerId);
            SLIDING.remove(playerId);
            return;
        }

        // An active slide takes the whole tick: snapping, standing effects, side contact and
        // magnetism all wait until it ends.
        if (applySlideIfActive(player, playerId)) return;

        // Keep the player's Y pinned to the standing entity's top so the player
        // doesn't end up inside it.
        snapOntoStandingEntity(player, level);

        // Any living entity in the foot slice counts here, with or without physics data; a type
        // without data only resets the stand counter.
        LivingEntity standingEntity = findStandingEntity(player, level, playerId);

        if (standingEntity != null) {
            EntityPhysicsData physics = EntityPhysicsManager.getPhysicsFor(standingEntity.m_6095_());
            if (physics != null) {
                applyStandingPhysics(player, physics);
                trackStandingTime(player, standingEntity, physics);
            } else {
                STANDING_TRACKER.remove(playerId);
            }
        } else {
            STANDING_TRACKER.remove(playerId);
        }

        // Side checks only run on ticks when the player's f_19862_ flag is set.
        if (player.f_19862_) {
            handleSideContact(player, level);
        }

        if ((level.m_46467_() + player.m_19879_()) % MAGNET_CHECK_INTERVAL == 0) {
            handleMagnetism(player, level);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // LAST_KNOCKBACK_TICK is only pruned here, so without this it would keep an entry for each
        // player who ever got knocked back.
        UUID id = event.getEntity().m_20148_();
        STANDING_TRACKER.remove(id);
        SLIDING.remove(id);
        LAST_KNOCKBACK_TICK.remove(id);
    }

    /**
     * Pins the player's feet to the top of an overlapping entity that has
     * physics data, so the player doesn't end up inside its bounding box.
     *
     * Only adjusts position when the player is currently below the top.
     */
    private static void snapOntoStandingEntity(Player player, Level level) {
        AABB box = player.m_20191_();
        // Unlike findStandingEntity, only entities whose type has physics data qualify.
        List<LivingEntity> overlapping = level.m_6443_(LivingEntity.class, box,
                e -> e != player && e.m_6084_()
                        && EntityPhysicsManager.getPhysicsFor(e.m_6095_()) != null);
        if (overlapping.isEmpty()) return;
        // Pick the closest - most likely "the one we're standing on".
        LivingEntity target = overlapping.stream()
                .min((a, b) -> Double.compare(
                        player.m_20182_().m_82557_(a.m_20182_()),
                        player.m_20182_().m_82557_(b.m_20182_())))
                .orElse(null);
        if (target == null) return;

        // Example: with an entity top at 2.0, feet at 1.96 are left alone while feet at 1.9 are
        // moved up to 2.0.
        double mobTop = target.m_20191_().f_82292_;
        // Only snap up; gravity handles downward motion naturally
        // once the player steps off. Epsilon prevents jitter.
        if (box.f_82289_ < mobTop - 0.05) {
            player.m_6034_(player.m_20185_(), mobTop, player.m_20189_());
            // Zero out any downward velocity so the player doesn't fall back in; a bouncy entity
            // keeps it for the bounce check.
            Vec3 mot = player.m_20184_();
            // getPhysicsFor needs no null check here because the filter only admitted types with
            // data. Downward motion over a bouncy entity is kept so applyStandingPhysics, later
            // this tick, can see y below -0.1 and bounce.
            if (mot.f_82480_ < 0 && EntityPhysicsManager.getPhysicsFor(target.m_6095_()).getBounceMultiplier() <= 0) {
                player.m_20334_(mot.f_82479_, 0.0, mot.f_82481_);
            }
            player.f_19789_ = 0.0f; // reset fall distance so no landing damage.
        }
    }

    // === Standing detection + effects ===

    private static LivingEntity findStandingEntity(Player player, Level level, UUID playerId) {
        AABB box = player.m_20191_();
        double feet = box.f_82289_;
        // A slab 0.2 tall centred on the feet with the player's horizontal extent; with feet at
        // y=64.0 it spans 63.9 to 64.1.
        AABB footSlice = new AABB(
                box.f_82288_, feet - FEET_SLICE_HALF_HEIGHT, box.f_82290_,
                box.f_82291_, feet + FEET_SLICE_HALF_HEIGHT, box.f_82293_
        );

        // Fast path: cached record still overlapping.
        StandRecord record = STANDING_TRACKER.get(playerId);
        // The cached entity is kept while it still touches the slice even if another one is
        // nearer, so a closer neighbour doesn't reset the stand count; the UUID lookup needs a
        // ServerLevel.
        if (record != null && level instanceof ServerLevel serverLevel) {
            Entity cached = serverLevel.m_8791_(record.entityId);
            if (cached instanceof LivingEntity livingCached && livingCached.m_6084_()
                    && livingCached.m_20191_().m_82381_(footSlice)) {
                return livingCached;
            }
        }

        List<LivingEntity> below = level.m_6443_(
                LivingEntity.class,
                footSlice,
                e -> e != player && e.m_6084_()
        );
        if (below.isEmpty()) return null;

        // Squared distances order the same as distances, so the nearest entity wins without a
        // square root.
        return below.stream()
                .min((a, b) -> Double.compare(
                        player.m_20182_().m_82557_(a.m_20182_()),
                        player.m_20182_().m_82557_(b.m_20182_())
                ))
                .orElse(null);
    }

    private static void applyStandingPhysics(Player player, EntityPhysicsData data) {
        Vec3 motion = player.m_20184_();

        // The effects are exclusive in this order, since each branch returns: an entity with both
        // bounce and slipperiness only slips while the player's y motion is -0.1 or higher.
        if (data.getBounceMultiplier() > 0 && motion.f_82480_ < -0.1) {
            // Example: falling at -0.5 with multiplier 0.8 gives 0.4 upward.
            double newY = -motion.f_82480_ * data.getBounceMultiplier();
            player.m_20334_(motion.f_82479_, newY, motion.f_82481_);
            player.f_19812_ = true;
            player.f_19789_ = 0f;
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12392_, SoundSource.PLAYERS, 1.0f, 1.0f);
            return;
        }

        if (data.getSlipperiness() > 1.0) {
            double hSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
            // Below 0.02 horizontal speed nothing is amplified, so a nearly still player isn't
            // pushed.
            if (hSpeed > 0.02) {
                double newX = motion.f_82479_ * data.getSlipperiness();
                double newZ = motion.f_82481_ * data.getSlipperiness();
                double newSpeed = Math.sqrt(newX * newX + newZ * newZ);
                // Example: motion (0.3, 0.4) has speed 0.5; slipperiness 1.5 gives (0.45, 0.6),
                // speed 0.75, above 0.6, so both scale by 0.8 to (0.36, 0.48), keeping direction.
                if (newSpeed > MAX_SLIPPERY_HORIZONTAL_SPEED) {
                    double scale = MAX_SLIPPERY_HORIZONTAL_SPEED / newSpeed;
                    newX *= scale;
                    newZ *= scale;
                }
                player.m_20334_(newX, motion.f_82480_, newZ);
                player.f_19812_ = true;
            }
            // Returning even when too slow to amplify means drag never applies to an entity with
            // slipperiness above 1.
            return;
        }

        // Applied every tick the player stands there: multiplier 0.5 halves x and z each tick,
        // leaving y alone.
        if (data.getDragMultiplier() < 1.0) {
            player.m_20334_(
                    motion.f_82479_ * data.getDragMultiplier(),
                    motion.f_82480_,
                    motion.f_82481_ * data.getDragMultiplier()
            );
            player.f_19812_ = true;
        }
    }

    /**
     * After {@code maxStandTicks} continuous ticks on the same entity, boot the
     * player off in the horizontal direction away from the entity's centre.
     */
    private static void trackStandingTime(Player player, LivingEntity targetEntity, EntityPhysicsData data) {
        UUID playerId = player.m_20148_();
        int maxStand = data.getMaxStandTicks();
        // Zero or negative disables the timer and drops any count.
        if (maxStand <= 0) {
            STANDING_TRACKER.remove(playerId);
            return;
        }

        UUID entId = targetEntity.m_20148_();
        StandRecord record = STANDING_TRACKER.get(playerId);
        // Standing on a different entity restarts from 0; a fresh record only enters the map
        // through the put below.
        if (record == null || !record.entityId.equals(entId)) {
            record = new StandRecord(entId, 0);
        }
        record.ticks++;

        // With maxStand 3, counts go 1, 2, then the third consecutive tick starts the slide;
        // removing the record makes the count start over afterwards.
        if (record.ticks >= maxStand) {
            beginSlideOff(player, targetEntity);
            STANDING_TRACKER.remove(playerId);
            return;
        }

        STANDING_TRACKER.put(playerId, record);
    }

    private static void beginSlideOff(Player player, LivingEntity targetEntity) {
        // Horizontal direction from the entity to the player: an offset of (3, y, 4) has length 5
        // and gives (0.6, 0, 0.8), ignoring height.
        Vec3 dir = player.m_20182_().m_82546_(targetEntity.m_20182_());
        double len = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);

        Vec3 slideDir;
        // Dividing by a near-zero length would give huge or NaN components.
        if (len < 1e-4) {
            // Stood at the centre - pick any horizontal direction.
            slideDir = new Vec3(1.0, 0.0, 0.0);
        } else {
            slideDir = new Vec3(dir.f_82479_ / len, 0.0, dir.f_82481_ / len);
        }

        // The next onPlayerTick picks this up before any other effect.
        SLIDING.put(player.m_20148_(), new SlideRecord(slideDir, SLIDE_DURATION_TICKS));

        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12389_, SoundSource.PLAYERS, 0.5f, 1.3f);
    }

    private static boolean applySlideIfActive(Player player, UUID playerId) {
        SlideRecord record = SLIDING.get(playerId);
        if (record == null) return false;

        // Ease-in so the player isn't knocked at max speed immediately.
        double progress = 1.0 - (double) record.ticksRemaining / SLIDE_DURATION_TICKS;
        // ticksRemaining counts down from 8, so progress goes 0 to 7/8 and speed from 0.3×0.35 =
        // 0.105 to about 0.319, never reaching the 0.35 cap.
        double speed = SLIDE_MAX_SPEED * (0.3 + 0.7 * progress);

        Vec3 motion = player.m_20184_();
        // Horizontal motion is replaced, not added to; the min keeps any fall already faster than
        // -0.05.
        player.m_20334_(
                record.direction.f_82479_ * speed,
                Math.min(motion.f_82480_, -0.05), // always let gravity take over
                record.direction.f_82481_ * speed
        );
        player.f_19812_ = true;

        // The record is removed after the eighth call, when the count reaches 0.
        record.ticksRemaining--;
        if (record.ticksRemaining <= 0) SLIDING.remove(playerId);
        return true;
    }

    // === Side contact ===

    private static void handleSideContact(Player player, Level level) {
        AABB box = player.m_20191_();
        AABB sideCheck = box.m_82377_(0.15, 0, 0.15);

        List<LivingEntity> sides = level.m_6443_(
                LivingEntity.class,
                sideCheck,
                e -> e != player && e.m_6084_()
        );
        if (sides.isEmpty()) return;

        // Every touching entity with data acts in turn: climbing applies once per entity, while
        // the first knockback sets the cooldown that blocks the others this tick.
        for (LivingEntity entity : sides) {
            EntityPhysicsData data = EntityPhysicsManager.getPhysicsFor(entity.m_6095_());
            if (data == null) continue;

            // Climbing is skipped while the player's m_6144_ is true.
            if (data.getClimbSpeed() > 0 && !player.m_6144_()) {
                climb(player, data);
            }
            if (data.getKnockbackStrength() > 0) {
                tryKnockback(player, entity, data);
            }
        }
    }

    private static void climb(Player player, EntityPhysicsData data) {
        Vec3 motion = player.m_20184_();
        // Vertical speed rises by at most 0.05 per call up to climbSpeed: with climbSpeed 0.2 from
        // 0, it reaches 0.2 after four calls. Faster upward motion is left as is.
        if (motion.f_82480_ < data.getClimbSpeed()) {
            player.m_20334_(
                    motion.f_82479_,
                    Math.min(data.getClimbSpeed(), motion.f_82480_ + 0.05),
                    motion.f_82481_
            );
            player.f_19812_ = true;
        }
        // Fall distance is cleared whether or not speed changed.
        player.f_19789_ = 0f;
    }

    private static void tryKnockback(Player player, LivingEntity entity, EntityPhysicsData data) {
        UUID playerId = player.m_20148_();
        long tick = player.m_9236_().m_46467_();

        Long last = LAST_KNOCKBACK_TICK.get(playerId);
        if (last != null && tick - last < KNOCKBACK_COOLDOWN_TICKS) return;

        Vec3 dir = player.m_20182_().m_82546_(entity.m_20182_());
        double len = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        // No push when the centres are within 1e-4 horizontally, since the direction would be
        // undefined; no cooldown is recorded then.
        if (len < 1e-4) return;

        Vec3 horizontal = new Vec3(dir.f_82479_ / len, 0.0, dir.f_82481_ / len);
        double strength = data.getKnockbackStrength();
        Vec3 motion = player.m_20184_();
        // Horizontal motion becomes strength along the outward direction; vertical is at least
        // 0.3×strength, so strength 1.0 gives at least 0.3 upward while a faster upward motion is
        // kept.
        player.m_20334_(
                horizontal.f_82479_ * strength,
                Math.max(motion.f_82480_, strength * 0.3),
                horizontal.f_82481_ * strength
        );
        player.f_19812_ = true;

        LAST_KNOCKBACK_TICK.put(playerId, tick);

        player.m_9236_().m_6263_(
                null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12314_, SoundSource.PLAYERS, 0.5f, 1.2f
        );
    }

    // === Magnetism ===

    private static void handleMagnetism(Player player, Level level) {
        AABB box = player.m_20191_().m_82400_(MAGNET_SEARCH_RADIUS);
        List<LivingEntity> nearby = level.m_6443_(
                LivingEntity.class,
                box,
                e -> e != player && e.m_6084_()
        );
        if (nearby.isEmpty()) return;

        for (LivingEntity entity : nearby) {
            EntityPhysicsData data = EntityPhysicsManager.getPhysicsFor(entity.m_6095_());
            if (data == null || data.getMagnetRadius() <= 0) continue;

            double distance = player.m_20182_().m_82554_(entity.m_20182_());
            // The 0.5 floor avoids a direction taken from nearly coinciding positions; entities
            // beyond their own magnetRadius don't pull.
            if (distance > data.getMagnetRadius() || distance < 0.5) continue;

            Vec3 direction = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_();
            Vec3 pull = direction.m_82490_(data.getMagnetStrength());

            Vec3 motion = player.m_20184_();
            // Pull is added to current motion rather than replacing it, so several magnetic
            // entities in range stack their pulls in one tick.
            player.m_20256_(motion.m_82549_(pull));
            player.f_19812_ = true;
        }
    }

    /** Tracks how long the player has been on a given entity. */
    private static class StandRecord {
        final UUID entityId;
        /**
         * Incremented in place while the record stays in STANDING_TRACKER.
         */
        int ticks;
        StandRecord(UUID entityId, int ticks) {
            this.entityId = entityId;
            this.ticks = ticks;
        }
    }

    /** Tracks an in-progress "knocked off the entity" slide. */
    private static class SlideRecord {
        final Vec3 direction;
        /**
         * Decremented on each slide tick; the record is dropped at 0.
         */
        int ticksRemaining;
        SlideRecord(Vec3 direction, int ticksRemaining) {
            this.direction = direction;
            this.ticksRemaining = ticksRemaining;
        }
    }
}
