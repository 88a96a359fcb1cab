// Stand-in for the game's net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

/**
 * Where a ray trace hit something.
 */
public abstract class HitResult {
    private final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public Vec3 m_82450_() {
        return location;
    }
}
