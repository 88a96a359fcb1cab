// Stand-in for the game's net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * An arrow, with the base damage it deals.
 */
public class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;

    public AbstractArrow(EntityType<?> type, Level level) {
        super(type, level);
    }

    public double m_36789_() {
        return baseDamage;
    }

    public void m_36781_(double baseDamage) {
        this.baseDamage = baseDamage;
    }
}
