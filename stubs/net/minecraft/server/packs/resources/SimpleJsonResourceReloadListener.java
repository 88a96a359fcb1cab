// Stand-in for the game's net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * Reads every data/&lt;ns&gt;/&lt;folder&gt;/&lt;path&gt;.json of a data pack and hands them to
 * {@link #m_5787_} keyed by ResourceLocation(ns, path).
 */
public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String directory;

    protected SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    /** Runs one reload over a data pack folder; a file that does not parse is skipped. */
    public void reload(Path dataPack) {
        Map<ResourceLocation, JsonElement> resources = new HashMap<>();
        try (Stream<Path> namespaces = Files.list(dataPack.resolve("data"))) {
            for (Path namespace : namespaces.toList()) {
                Path folder = namespace.resolve(directory);
                if (!Files.isDirectory(folder)) {
                    continue;
                }
                List<Path> files;
                try (Stream<Path> walk = Files.walk(folder)) {
                    files = walk.filter(f -> f.toString().endsWith(".json")).toList();
                }
                for (Path file : files) {
                    String path = folder.relativize(file).toString().replace('\\', '/');
                    ResourceLocation id = new ResourceLocation(namespace.getFileName().toString(),
                            path.substring(0, path.length() - ".json".length()));
                    try (Reader reader = Files.newBufferedReader(file)) {
                        JsonElement json = gson.fromJson(reader, JsonElement.class);
                        if (json != null) {
                            resources.put(id, json);
                        }
                    } catch (IOException | RuntimeException e) {
                        System.err.println("Couldn't parse data file " + id + " from " + file + ": " + e.getMessage());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The manager and profiler are passed as null, unlike the game, which hands m_5787_ its
        // ResourceManager and a profiler; this stub also reads one pack folder itself rather than
        // all packs through a ResourceManager.
        m_5787_(resources, null, null);
    }

    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> resources, ResourceManager manager,
                                    ProfilerFiller profiler);
}
