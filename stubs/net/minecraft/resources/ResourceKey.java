// Stand-in for the game's net.minecraft.resources.ResourceKey.
package net.minecraft.resources;

/**
 * The key of a registry or of an entry in one.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
