// Stand-in for Forge's net.minecraftforge.common.MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Holds the Forge bus that game events are posted on.
 */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new IEventBus();
}
