// Stand-in for the game's net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * A sound by id.
 */
public record SoundEvent(ResourceLocation location) {
}
