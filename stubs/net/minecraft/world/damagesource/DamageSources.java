// Stand-in for the game's net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

/**
 * A level's shared damage sources.
 */
public class DamageSources {
    private final DamageSource fall = new DamageSource(null);

    public DamageSource m_269264_() {
        return fall;
    }
}
