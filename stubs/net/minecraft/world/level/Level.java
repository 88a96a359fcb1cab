// Stand-in for the game's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * The entities added to a world, and its game time.
 */
public class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** Adds the entity and gives it the next id. */
    public void addEntity(Entity entity) {
        // Ids restart at 1 in each level here; the game numbers entities from one global counter.
        entity.setId(entities.size() + 1);
        entities.add(entity);
    }

    protected List<Entity> getEntities() {
        return entities;
    }

    public long m_46467_() {
        return gameTime;
    }

    /** The game's side moves time on by the given ticks. */
    public void advanceTime(long ticks) {
        gameTime += ticks;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** No client here to hear it. */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
    }

    public DamageSources m_269111_() {
        return damageSources;
    }
}
