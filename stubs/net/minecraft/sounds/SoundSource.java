// Stand-in for the game's net.minecraft.sounds.SoundSource.
package net.minecraft.sounds;

/**
 * The volume channel a sound plays on.
 */
public enum SoundSource {
    PLAYERS
}
