// Stand-in for Minecraft's integrated server: one world, its player and its main-thread tasks.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.fml.config.*;

public class MinecraftServer {
	public static MinecraftServer current;
	public final Player player = new Player();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	/** Starts a world kept in {@code world}; the server config loads from world/serverconfig. */
	public static MinecraftServer start(Path world) {
		ModLoader.mod.loadConfig(ModConfig.Type.SERVER, world.resolve("serverconfig"));
		current = new MinecraftServer();
		if (ModLoader.dist == Dist.CLIENT) Minecraft.getInstance().player = current.player;
		return current;
	}
	public void stop() {
		ModLoader.mod.configs.get(ModConfig.Type.SERVER).unload();
		current = null;
	}
	public void execute(Runnable task) { tasks.add(task); }
	/** Runs the queued tasks on this, the main thread; returns how many ran. */
	public int tick() {
		int ran = 0;
		for (Runnable task; (task = tasks.poll()) != null; ran++) task.run();
		return ran;
	}
}
