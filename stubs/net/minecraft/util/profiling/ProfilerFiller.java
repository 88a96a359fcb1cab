// Stand-in for the game's net.minecraft.util.profiling.ProfilerFiller.
package net.minecraft.util.profiling;

/**
 * Records timings during a reload; nothing is recorded here.
 */
public interface ProfilerFiller {
}
