/*
 * Checks the physics loader through real data pack reloads and the lookup by entity type. It
 * covers which files are taken and which are logged and skipped, the neutral values that absent
 * keys get, and that each reload replaces the last. It also checks how entity tags supply shared
 * defaults that a JSON file overrides.
 */
package com.example.examplemod.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.ModEntityTags;
import com.example.examplemod.ModTestBase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class EntityPhysicsManagerTest extends ModTestBase {

    @Test
    void loadsFilesAndSkipsUnknownIdsAndBrokenFiles() throws IOException {
        EntityType<LivingEntity> type = register("test:loaded");
        PrintStream err = System.err;
        ByteArrayOutputStream messages = new ByteArrayOutputStream();
        // System.err is captured so the loader's messages can be read; the finally below puts it
        // back even if the load throws, so later output still prints.
        System.setErr(new PrintStream(messages, true));
        try {
            // Four files: a valid one, one naming an unregistered id, a JSON array instead of an
            // object, and an object with no entity member.
            load("{\"entity\": \"test:loaded\", \"bounce_multiplier\": 0.5, \"max_stand_ticks\": 3}",
                    "{\"entity\": \"test:unregistered\", \"bounce_multiplier\": 0.7}",
                    "[1, 2]",
                    "{\"slipperiness\": 2.0}");
        } finally {
            System.setErr(err);
        }
        String log = messages.toString();
        assertTrue(log.contains("unknown entity id 'test:unregistered'"), log);
        // Splitting on the message gives one piece more than it occurs, as long as text follows
        // the last one, so it must appear exactly twice.
        assertEquals(2, log.split("Failed to load entity physics JSON").length - 1, log);

        EntityPhysicsData data = EntityPhysicsManager.getPhysicsFor(type);
        assertEquals(0.5, data.getBounceMultiplier());
        assertEquals(3, data.getMaxStandTicks());
        // Absent keys take the neutral values.
        assertEquals(1.0, data.getSlipperiness());
        assertEquals(1.0, data.getDragMultiplier());
        assertEquals(1.0, data.getFallDamageMultiplier());
        assertEquals(0.0, data.getKnockbackStrength());
        assertEquals(0.0, data.getMagnetRadius());
        assertEquals(1.0, data.getProjectileDamageMultiplier());
    }

    @Test
    void reloadDropsWhatTheLastLoadHad() throws IOException {
        EntityType<LivingEntity> first = register("test:first");
        load("{\"entity\": \"test:first\", \"slipperiness\": 1.2}");
        register("test:second");
        load("{\"entity\": \"test:second\", \"slipperiness\": 1.2}");
        // The second load holds only test:second, so the first type's entry is gone rather than
        // merged.
        assertNull(EntityPhysicsManager.getPhysicsFor(first));
    }

    @Test
    void jsonWinsOverTagsAndTagsApplyInTheirOrder() throws IOException {
        List<TagKey<EntityType<?>>> order = List.of(ModEntityTags.BOUNCY_ENTITIES, ModEntityTags.STICKY_ENTITIES,
                ModEntityTags.SLIPPERY_ENTITIES, ModEntityTags.CLIMBABLE_ENTITIES,
                ModEntityTags.KNOCKBACK_ENTITIES, ModEntityTags.MAGNETIC_ENTITIES);
        Set<EntityPhysicsData> defaults = new HashSet<>();
        for (int i = 0; i < order.size(); i++) {
            EntityType<LivingEntity> only = new EntityType<>(1.0f, 1.0f);
            only.addTag(order.get(i));
            EntityType<LivingEntity> withLater = new EntityType<>(1.0f, 1.0f);
            order.subList(i, order.size()).forEach(withLater::addTag);
            // Each type with tag i, alone or with all later tags, gets the same object, so the
            // earliest tag in the order decides.
            assertSame(EntityPhysicsManager.getPhysicsFor(only), EntityPhysicsManager.getPhysicsFor(withLater));
            defaults.add(EntityPhysicsManager.getPhysicsFor(only));
        }
        // Six different objects: each tag has its own shared default.
        assertEquals(order.size(), defaults.size());
        // No tag and no file gives null.
        assertNull(EntityPhysicsManager.getPhysicsFor(new EntityType<>(1.0f, 1.0f)));

        EntityType<LivingEntity> tagged = register("test:tagged");
        tagged.addTag(ModEntityTags.BOUNCY_ENTITIES);
        load("{\"entity\": \"test:tagged\", \"bounce_multiplier\": 0.3}");
        // The file's 0.3 wins over the bouncy tag's default.
        assertEquals(0.3, EntityPhysicsManager.getPhysicsFor(tagged).getBounceMultiplier());
    }
}
