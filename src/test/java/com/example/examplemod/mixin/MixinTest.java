package com.example.examplemod.mixin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.ModEntityTags;
import com.example.examplemod.ModTestBase;

import java.lang.reflect.Method;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The stand-ins apply no mixins, so these reach the mixins' own code on the stand-in Entity. */
class MixinTest extends ModTestBase {

    @Test
    void itemEntitiesAreSolidAndNotPushable() {
        // Created as an anonymous subclass, the only way to get an instance here.
        ItemEntityMixin item = new ItemEntityMixin(new EntityType<>(0.25f, 0.25f), level) { };
        assertTrue(item.m_5829_());
        assertFalse(item.m_6094_());
    }

    @Test
    void livingEntitiesAreSolidWhileAliveAndOnlyThoseWithPhysicsStopBlockingBuilding() throws Exception {
        EntityType<LivingEntity> bouncy = register("test:bouncy");
        bouncy.addTag(ModEntityTags.BOUNCY_ENTITIES);
        Living withPhysics = new Living(bouncy);
        Living withoutPhysics = new Living(register("test:plain"));
        tick(withPhysics);
        tick(withoutPhysics);
        // While alive, the flag set in the constructor stays true for both, with physics or
        // without.
        assertTrue(withPhysics.f_19850_);
        assertTrue(withoutPhysics.f_19850_);
        assertTrue(withPhysics.m_5829_());
        assertFalse(withPhysics.m_6094_());

        withPhysics.alive = false;
        tick(withPhysics);
        // When the entity with physics dies, the injection clears the flag.
        assertFalse(withPhysics.f_19850_);
        // A dead entity is no longer solid.
        assertFalse(withPhysics.m_5829_());
    }

    /** Runs the injection as Mixin does at the head of LivingEntity's tick. */
    private static void tick(LivingEntityMixin entity) throws Exception {
        // The handler is private and only Mixin would call it, so it is reached by reflection.
        Method injected = LivingEntityMixin.class.getDeclaredMethod("examplemod$updateSolidCollision", CallbackInfo.class);
        injected.setAccessible(true);
        // A callback that cannot be cancelled, as at the head of a tick.
        injected.invoke(entity, new CallbackInfo("m_8119_", false));
    }

    /** The mixin on a stand-in entity whose life the test sets. */
    private class Living extends LivingEntityMixin {
        /**
         * Lets the test end the entity's life without dealing damage.
         */
        boolean alive = true;

        Living(EntityType<?> type) {
            super(type, level);
            // The game's LivingEntity, which the mixin joins, starts out blocking building.
            this.f_19850_ = true;
        }

        @Override
        public boolean m_6084_() {
            return alive;
        }
    }
}
