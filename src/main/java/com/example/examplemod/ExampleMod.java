package com.example.examplemod;

import com.example.examplemod.data.EntityPhysicsManager;

import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. Registers the physics data loader so data pack files are read on every
 * reload.
 */
@Mod("examplemod")
@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ExampleMod {

    /**
     * Forge posts this before every data pack reload and keeps no listeners between reloads, so
     * the loader is added on each post.
     */
    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        // A new manager each reload; its map is static, so lookups see the latest load.
        event.addListener(new EntityPhysicsManager());
    }
}
