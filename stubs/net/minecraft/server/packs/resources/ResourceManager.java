// Stand-in for the game's net.minecraft.server.packs.resources.ResourceManager.
package net.minecraft.server.packs.resources;

/**
 * The loaded data packs; the listeners here read their folder themselves.
 */
public interface ResourceManager {
}
