// Stand-in for the game's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * The sounds the mod plays, named by what it plays them for.
 */
public class SoundEvents {
    public static final SoundEvent f_12392_ = new SoundEvent(new ResourceLocation("bounce"));
    public static final SoundEvent f_12389_ = new SoundEvent(new ResourceLocation("slide_off"));
    public static final SoundEvent f_12314_ = new SoundEvent(new ResourceLocation("knockback"));
}
