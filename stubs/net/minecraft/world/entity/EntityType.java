// Stand-in for the game's net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

/**
 * A kind of entity: the size of its box and the tags bound to it.
 */
public class EntityType<T extends Entity> {
    private final float width;
    private final float height;
    private final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    public EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Binds this type to a tag, as a data pack's tag file does. */
    public void addTag(TagKey<EntityType<?>> tag) {
        tags.add(tag);
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tags.contains(tag);
    }
}
