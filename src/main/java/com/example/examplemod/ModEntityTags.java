/*
 * Declares six entity-type tag keys in the "examplemod" namespace, each built by TagKey.m_203882_
 * from Registries.f_256939_ and a ResourceLocation. The keys only name the tags; which entity
 * types carry them is decided outside this class.
 */
package com.example.examplemod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * Entity type tags under the "examplemod" namespace. The handlers read EntityPhysicsData, not
 * these tags; EntityPhysicsManager gives a tagged type its default data.
 */
public class ModEntityTags {

    /**
     * Path "bouncy" gives the tag id examplemod:bouncy; the other five keys follow the same
     * pattern with their own paths.
     */
    public static final TagKey<EntityType<?>> BOUNCY_ENTITIES = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("examplemod", "bouncy")
    );

    public static final TagKey<EntityType<?>> SLIPPERY_ENTITIES = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("examplemod", "slippery")
    );

    public static final TagKey<EntityType<?>> STICKY_ENTITIES = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("examplemod", "sticky")
    );

    public static final TagKey<EntityType<?>> CLIMBABLE_ENTITIES = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("examplemod", "climbable")
    );

    public static final TagKey<EntityType<?>> KNOCKBACK_ENTITIES = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("examplemod", "knockback")
    );

    public static final TagKey<EntityType<?>> MAGNETIC_ENTITIES = TagKey.m_203882_(
            Registries.f_256939_,
            new ResourceLocation("examplemod", "magnetic")
    );
}
