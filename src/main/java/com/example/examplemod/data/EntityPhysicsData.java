/*
 * Holds one fixed set of eleven physics values for an entity type, read back through getters.
 * EntityPhysicsManager builds one instance for each JSON file it loads, plus six shared tag
 * defaults, and returns them from getPhysicsFor. All fields are final and there are no setters, so
 * one instance can be shared by every entity of a type.
 */
package com.example.examplemod.data;

public class EntityPhysicsData {
    private final double bounceMultiplier;
    private final double slipperiness;
    private final double dragMultiplier;
    private final double fallDamageMultiplier;
    /**
     * This is the only int field. The manager reads it with getAsInt and uses 0 when the JSON key
     * is absent.
     */
    private final int maxStandTicks;
    private final double knockbackStrength;
    private final double climbSpeed;
    private final double magnetRadius;
    private final double magnetStrength;
    private final double arrowStickChance;
    private final double projectileDamageMultiplier;

    /**
     * Values are taken by position in field order, and ten of the eleven are doubles, so swapping
     * two of them still compiles. The manager's calls depend on this order: its sticky default
     * passes 0.35 third, as dragMultiplier, and 0.30 fourth, as fallDamageMultiplier. No range
     * checks are made, so out-of-range JSON values are stored as given.
     */
    public EntityPhysicsData(double bounceMultiplier,
                             double slipperiness,
                             double dragMultiplier,
                             double fallDamageMultiplier,
                             int maxStandTicks,
                             double knockbackStrength,
                             double climbSpeed,
                             double magnetRadius,
                             double magnetStrength,
                             double arrowStickChance,
                             double projectileDamageMultiplier) {
        this.bounceMultiplier = bounceMultiplier;
        this.slipperiness = slipperiness;
        this.dragMultiplier = dragMultiplier;
        this.fallDamageMultiplier = fallDamageMultiplier;
        this.maxStandTicks = maxStandTicks;
        this.knockbackStrength = knockbackStrength;
        this.climbSpeed = climbSpeed;
        this.magnetRadius = magnetRadius;
        this.magnetStrength = magnetStrength;
        this.arrowStickChance = arrowStickChance;
        this.projectileDamageMultiplier = projectileDamageMultiplier;
    }

    public double getBounceMultiplier() {
        return bounceMultiplier;
    }

    public double getSlipperiness() {
        return slipperiness;
    }

    public double getDragMultiplier() {
        return dragMultiplier;
    }

    public double getFallDamageMultiplier() {
        return fallDamageMultiplier;
    }

    public int getMaxStandTicks() {
        return maxStandTicks;
    }

    public double getKnockbackStrength() {
        return knockbackStrength;
    }

    public double getClimbSpeed() {
        return climbSpeed;
    }

    public double getMagnetRadius() {
        return magnetRadius;
    }

    public double getMagnetStrength() {
        return magnetStrength;
    }

    public double getArrowStickChance() {
        return arrowStickChance;
    }

    public double getProjectileDamageMultiplier() {
        return projectileDamageMultiplier;
    }
}
