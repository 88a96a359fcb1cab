// Stand-in for the game's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Something in a level: a position with a box of its type's size, and a motion. The game's own
 * movement is not run here.
 */
public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private int id;
    private Vec3 position = Vec3.f_82478_;
    private AABB boundingBox;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean noGravity;

    public float f_19789_;
    public boolean f_19812_;
    public boolean f_19862_;
    public boolean f_19850_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_6034_(0.0, 0.0, 0.0);
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public int m_19879_() {
        return id;
    }

    /** Called by the level the entity is added to. */
    public void setId(int id) {
        this.id = id;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public boolean m_6084_() {
        return true;
    }

    public AABB m_20191_() {
        return boundingBox;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    /** Moves the entity; its box is centred on x and z with its feet at y. */
    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        double halfWidth = type.getWidth() / 2.0;
        boundingBox = new AABB(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.getHeight(), z + halfWidth);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }
}
