package com.callatro.potionpouch;

import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

/**
 * Plays the game's part on the stand-in: boots the mod found on the classpath as a client, starts a
 * world in run/saves/example and prints what the mod registered.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Path game = Path.of("run");
		ModLoader.boot(Dist.CLIENT, game);
		ModContainer mod = ModLoader.mod;
		System.out.println("Loaded mod " + mod.modId);
		mod.configs.forEach((type, spec) -> System.out.println("  config " + type + ", loaded: " + spec.isLoaded()));
		BuiltInRegistries.ITEM.entrySet().stream().filter(e -> e.getKey().getNamespace().equals(mod.modId))
				.forEach(e -> System.out.println("  item " + e.getKey() + ", stacks to " + e.getValue().getDefaultMaxStackSize()));
		ModLoader.TABS.forEach((tab, items) -> items.forEach(item -> System.out.println("  tab " + tab + " lists " + item)));
		ModLoader.LISTENERS.forEach(listener -> System.out.println("  listener " + listener));

		MinecraftServer.start(game.resolve("saves/example"));
		mod.configs.forEach((type, spec) -> System.out.println("World started: config " + type + ", loaded: " + spec.isLoaded()));
	}
}
