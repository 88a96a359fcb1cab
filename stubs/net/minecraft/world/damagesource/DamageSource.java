// Stand-in for the game's net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * What dealt some damage: the entity that struck directly, if any.
 */
public class DamageSource {
    private final Entity directEntity;

    public DamageSource(Entity directEntity) {
        this.directEntity = directEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }
}
