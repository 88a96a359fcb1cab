// Stand-in for the game's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * The server's side of a world.
 */
public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public Entity m_8791_(UUID uuid) {
        return getEntities().stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }
}
