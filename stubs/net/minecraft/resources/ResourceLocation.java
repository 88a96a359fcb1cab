// Stand-in for the game's net.minecraft.resources.ResourceLocation.
package net.minecraft.resources;

/**
 * A namespaced id, equal by value.
 */
public record ResourceLocation(String namespace, String path) {

    /** Parses "ns:path"; an id with no namespace is in "minecraft". */
    public ResourceLocation(String id) {
        // No character check here, unlike the game's, which throws on an invalid id.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
