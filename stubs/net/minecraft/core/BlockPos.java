// Stand-in for the game's net.minecraft.core.BlockPos.
package net.minecraft.core;

/**
 * The integer position of a block.
 */
public record BlockPos(int x, int y, int z) {
}
