// Stand-in for the game's net.minecraft.core.registries.Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/**
 * Keys of the game's registries.
 */
public class Registries {
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ =
            new ResourceKey<>(new ResourceLocation("entity_type"));
}
