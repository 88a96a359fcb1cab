/*
 * Loads physics settings for entity types from data-pack JSON files in the entity_physics folder
 * and answers lookups for them. On each reload, apply empties the shared static map and refills it
 * with one EntityPhysicsData per valid file, keyed by the type named in its "entity" field;
 * m_5787_ only forwards to apply. getPhysicsFor prefers a loaded entry, then falls back to a
 * default picked by tag, and returns null when neither applies.
 */
package com.example.examplemod.data;

import com.example.examplemod.ModEntityTags;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.EntityType;

public class EntityPhysicsManager extends SimpleJsonResourceReloadListener {
    private static final Gson GSON = new Gson();
    /**
     * Static, so all instances and all callers of getPhysicsFor share this one map. It is cleared
     * and rebuilt by each apply, so entries from removed files do not outlive a reload.
     */
    private static final Map<EntityType<?>, EntityPhysicsData> PHYSICS_MAP = new ConcurrentHashMap<>();

    /**
     * Each tag fallback uses neutral values (multipliers 1.0, others 0) except for the fields its
     * tag concerns; the bouncy default, for example, changes only bounceMultiplier, to 0.90.
     */
    private static final EntityPhysicsData DEFAULT_BOUNCY =
            new EntityPhysicsData(0.90D, 1.00D, 1.00D, 1.00D, 0, 0.00D, 0.00D, 0.00D, 0.00D, 0.00D, 1.00D);
    private static final EntityPhysicsData DEFAULT_SLIPPERY =
            new EntityPhysicsData(0.00D, 1.40D, 1.00D, 1.00D, 0, 0.00D, 0.00D, 0.00D, 0.00D, 0.00D, 1.00D);
    private static final EntityPhysicsData DEFAULT_STICKY =
            new EntityPhysicsData(0.00D, 1.00D, 0.35D, 0.30D, 0, 0.00D, 0.00D, 0.00D, 0.00D, 0.00D, 1.00D);
    private static final EntityPhysicsData DEFAULT_CLIMBABLE =
            new EntityPhysicsData(0.00D, 1.00D, 1.00D, 1.00D, 0, 0.00D, 0.15D, 0.00D, 0.00D, 0.00D, 1.00D);
    private static final EntityPhysicsData DEFAULT_KNOCKBACK =
            new EntityPhysicsData(0.00D, 1.00D, 1.00D, 1.00D, 0, 0.80D, 0.00D, 0.00D, 0.00D, 0.00D, 1.00D);
    private static final EntityPhysicsData DEFAULT_MAGNETIC =
            new EntityPhysicsData(0.00D, 1.00D, 1.00D, 1.00D, 0, 0.00D, 0.00D, 4.00D, 0.15D, 0.00D, 1.00D);

    public EntityPhysicsManager() {
        super(GSON, "entity_physics");
    }

    /**
     * Each file gets its own try block, so a file with a non-object root, a missing "entity" key
     * or a wrongly typed value is logged and skipped while the other files still load. If two
     * files name the same entity, the later put replaces the earlier one.
     */
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
        PHYSICS_MAP.clear();
        resources.forEach((location, jsonElement) -> {
            try {
                JsonObject json = jsonElement.getAsJsonObject();
                ResourceLocation entityId = new ResourceLocation(json.get("entity").getAsString());
                // An id that parses but fails this registry check is reported and skipped rather
                // than added.
                if (!BuiltInRegistries.f_256780_.m_7804_(entityId)) {
                    System.err.println("Skipping entity physics JSON at: " + location + " - unknown entity id '" + entityId + "'");
                    return;
                }

                EntityType<?> entityType = BuiltInRegistries.f_256780_.m_7745_(entityId);
                // Absent keys take the neutral values the tag defaults use: 1.0 for slipperiness
                // and the drag, fall-damage and projectile-damage multipliers, and 0 for the other
                // six.
                double bounce = json.has("bounce_multiplier") ? json.get("bounce_multiplier").getAsDouble() : 0.0D;
                double slip = json.has("slipperiness") ? json.get("slipperiness").getAsDouble() : 1.0D;
                double drag = json.has("drag_multiplier") ? json.get("drag_multiplier").getAsDouble() : 1.0D;
                double fallDamage = json.has("fall_damage_multiplier") ? json.get("fall_damage_multiplier").getAsDouble() : 1.0D;
                int maxStand = json.has("max_stand_ticks") ? json.get("max_stand_ticks").getAsInt() : 0;

                double knockback = json.has("knockback_strength") ? json.get("knockback_strength").getAsDouble() : 0.0D;
                double climb = json.has("climb_speed") ? json.get("climb_speed").getAsDouble() : 0.0D;
                double magnetRadius = json.has("magnet_radius") ? json.get("magnet_radius").getAsDouble() : 0.0D;
                double magnetStrength = json.has("magnet_strength") ? json.get("magnet_strength").getAsDouble() : 0.0D;
                double arrowStick = json.has("arrow_stick_chance") ? json.get("arrow_stick_chance").getAsDouble() : 0.0D;
                double projectileDmg = json.has("projectile_damage_multiplier") ? json.get("projectile_damage_multiplier").getAsDouble() : 1.0D;

                PHYSICS_MAP.put(entityType, new EntityPhysicsData(bounce, slip, drag, fallDamage, maxStand, knockback, climb, magnetRadius, magnetStrength, arrowStick, projectileDmg));
            } catch (Exception e) {
                System.err.println("Failed to load entity physics JSON at: " + location + " - " + e.getMessage());
            }
        });
    }

    /**
     * A JSON entry always wins over tags. Otherwise tags are tried in order (bouncy, sticky,
     * slippery, climbable, knockback, magnetic), and the first for which m_204039_ is true
     * decides, so a type in both the bouncy and sticky tags gets DEFAULT_BOUNCY. Callers must
     * handle null, which means the type has no settings.
     */
    public static EntityPhysicsData getPhysicsFor(EntityType<?> type) {
        EntityPhysicsData explicit = PHYSICS_MAP.get(type);
        if (explicit != null) {
            return explicit;
        }
        if (type.m_204039_(ModEntityTags.BOUNCY_ENTITIES)) {
            return DEFAULT_BOUNCY;
        }
        if (type.m_204039_(ModEntityTags.STICKY_ENTITIES)) {
            return DEFAULT_STICKY;
        }
        if (type.m_204039_(ModEntityTags.SLIPPERY_ENTITIES)) {
            return DEFAULT_SLIPPERY;
        }
        if (type.m_204039_(ModEntityTags.CLIMBABLE_ENTITIES)) {
            return DEFAULT_CLIMBABLE;
        }
        if (type.m_204039_(ModEntityTags.KNOCKBACK_ENTITIES)) {
            return DEFAULT_KNOCKBACK;
        }
        if (type.m_204039_(ModEntityTags.MAGNETIC_ENTITIES)) {
            return DEFAULT_MAGNETIC;
        }
        return null;
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> resources, ResourceManager manager, ProfilerFiller filler) {
        apply(resources, manager, filler);
    }
}
