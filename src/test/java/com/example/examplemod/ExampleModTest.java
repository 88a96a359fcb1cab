/*
 * Checks that posting AddReloadListenerEvent on the Forge bus leaves an EntityPhysicsManager among
 * its listeners, which is how data pack reloads reach the physics loader.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.data.EntityPhysicsManager;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import org.junit.jupiter.api.Test;

class ExampleModTest extends ModTestBase {

    @Test
    void addsThePhysicsLoaderToEveryReload() {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getListeners().stream().anyMatch(l -> l instanceof EntityPhysicsManager));
    }
}
