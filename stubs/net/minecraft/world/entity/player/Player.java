// Stand-in for the game's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A player, who may be spectating or sneaking.
 */
public class Player extends LivingEntity {
    private boolean spectator;
    private boolean shiftKeyDown;

    public Player(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean m_5833_() {
        return spectator;
    }

    /**
     * Only this stub has this setter; in the game, spectating follows the player's game mode.
     */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }
}
