package com.example.examplemod.mixin;

import com.example.examplemod.data.EntityPhysicsData;
import com.example.examplemod.data.EntityPhysicsManager;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives living entities solid collision tied to whether they are alive, and disables pushing.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {
    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Solid only while alive, so dead entities stop blocking.
     */
    @Override
    public boolean m_5829_() {
        return m_6084_();
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Runs at the start of every tick so the flag follows reloads and death immediately.
     */
    @Inject(method = "m_8119_", at = @At("HEAD"))
    private void examplemod$updateSolidCollision(CallbackInfo ci) {
        EntityPhysicsData data = EntityPhysicsManager.getPhysicsFor(m_6095_());
        // Only living entities that have physics data from JSON or a tag are set, true while
        // alive; entities with none keep the game's own value.
        if (data != null) this.f_19850_ = m_6084_();
    }
}
