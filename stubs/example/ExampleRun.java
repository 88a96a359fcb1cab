// Stands in for the game's part: runs the mod on the stand-ins of the game and Forge.
package example;

import java.nio.file.Path;

import com.example.examplemod.BlockPlaceHandler;
import com.example.examplemod.EntityPhysicsHandler;
import com.example.examplemod.ExampleMod;
import com.example.examplemod.FallDamageHandler;
import com.example.examplemod.ProjectilePhysicsHandler;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.TickEvent;

/**
 * Usage: ExampleRun &lt;data pack folder&gt; &lt;entity id&gt;. Puts a player on top of one entity of
 * that id and prints the player's position and motion after each tick. The game's own movement
 * is not run, so only the mod changes the motion.
 */
public class ExampleRun {

    /** Registers the mod's classes on the Forge bus, as Forge does for @EventBusSubscriber classes. */
    public static void startMod() {
        // Only these listed classes are registered; Forge instead finds every @EventBusSubscriber
        // class itself, so a new handler must be added here.
        for (Class<?> subscriber : new Class<?>[] {ExampleMod.class, BlockPlaceHandler.class,
                EntityPhysicsHandler.class, FallDamageHandler.class, ProjectilePhysicsHandler.class}) {
            MinecraftForge.EVENT_BUS.register(subscriber);
        }
    }

    /** Collects the reload listeners through AddReloadListenerEvent and runs each over the pack. */
    public static void reloadDataPack(Path pack) {
        AddReloadListenerEvent reload = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        reload.getListeners().forEach(listener -> listener.reload(pack));
    }

    public static void main(String[] args) {
        startMod();
        EntityType<LivingEntity> type = new EntityType<>(1.0f, 1.0f);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(args[1]), type);
        reloadDataPack(Path.of(args[0]));

        ServerLevel level = new ServerLevel();
        LivingEntity entity = new LivingEntity(type, level);
        level.addEntity(entity);
        Player player = new Player(new EntityType<>(0.6f, 1.8f), level);
        player.m_6034_(0.0, entity.m_20191_().f_82292_, 0.0);
        player.m_20334_(0.2, -0.5, 0.0);
        level.addEntity(player);

        for (int tick = 1; tick <= 3; tick++) {
            level.advanceTime(1);
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            System.out.println("tick " + tick + ": position " + player.m_20182_() + " motion " + player.m_20184_());
        }
    }
}
