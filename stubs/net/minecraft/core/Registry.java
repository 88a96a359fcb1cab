// Stand-in for the game's net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Entries of one kind, registered by id.
 */
public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();

    public void register(ResourceLocation id, T value) {
        // Registering an id again replaces it here; the game's registry rejects a duplicate id.
        entries.put(id, value);
    }

    public boolean m_7804_(ResourceLocation id) {
        return entries.containsKey(id);
    }

    public T m_7745_(ResourceLocation id) {
        return entries.get(id);
    }
}
