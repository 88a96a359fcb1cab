package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import example.ExampleRun;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.io.TempDir;

/**
 * Joins the mod to the stand-ins as the game does: its classes on the Forge bus once, physics data
 * loaded by a data pack reload, and a new server level and player for each test.
 */
public abstract class ModTestBase {
    static {
        // A static block, so the handlers are registered once per test run, however many test
        // classes extend this.
        ExampleRun.startMod();
    }

    /**
     * JUnit gives each test its own empty folder, so files from one test never reach another's
     * reload.
     */
    @TempDir
    protected Path pack;
    /**
     * JUnit makes a new instance per test, so each test gets its own entities and game time.
     */
    protected final ServerLevel level = new ServerLevel();

    /** Registers a new 1x1 entity type under the id. */
    protected static EntityType<LivingEntity> register(String id) {
        EntityType<LivingEntity> type = new EntityType<>(1.0f, 1.0f);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(id), type);
        return type;
    }

    /** Writes the files into the data pack and reloads it through AddReloadListenerEvent. */
    protected void load(String... files) throws IOException {
        // Files go under the namespace "test" in the entity_physics folder, the one the loader
        // reads.
        Path folder = Files.createDirectories(pack.resolve("data/test/entity_physics"));
        for (int i = 0; i < files.length; i++) {
            // Names only need to differ; each file names its entity inside. Calling again
            // overwrites file0 and up.
            Files.writeString(folder.resolve("file" + i + ".json"), files[i]);
        }
        ExampleRun.reloadDataPack(pack);
    }

    /** A new entity type whose physics file holds these JSON members. */
    protected EntityType<LivingEntity> withPhysics(String members) throws IOException {
        // Registering "test:entity" again replaces the previous type, so only the latest type from
        // here has data.
        EntityType<LivingEntity> type = register("test:entity");
        load("{\"entity\": \"test:entity\", " + members + "}");
        return type;
    }

    protected LivingEntity spawn(EntityType<?> type, double x, double y, double z) {
        LivingEntity entity = new LivingEntity(type, level);
        entity.m_6034_(x, y, z);
        level.addEntity(entity);
        return entity;
    }

    protected Player player(double x, double y, double z) {
        Player player = new Player(new EntityType<>(0.6f, 1.8f), level);
        player.m_6034_(x, y, z);
        level.addEntity(player);
        return player;
    }

    protected static void tick(Player player) {
        // END phase, the phase the handler acts on.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    protected static void assertMotion(Entity entity, double x, double y, double z) {
        // The tolerance absorbs float error in products such as 0.2 * 1.5.
        assertEquals(x, entity.m_20184_().f_82479_, 1e-9, "x");
        assertEquals(y, entity.m_20184_().f_82480_, 1e-9, "y");
        assertEquals(z, entity.m_20184_().f_82481_, 1e-9, "z");
    }
}
