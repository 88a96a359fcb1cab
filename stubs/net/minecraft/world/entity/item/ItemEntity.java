// Stand-in for the game's net.minecraft.world.entity.item.ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * An item lying in the level.
 */
public class ItemEntity extends Entity {
    public ItemEntity(EntityType<?> type, Level level) {
        super(type, level);
    }
}
