package com.callatro.potionpouch;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;

/**
 * Boots the mod once per JVM as a client, the way the game does, in a fresh game folder, and
 * writes config files as a player would.
 */
final class Boot {

	static final Path GAME;

	static {
		try {
			GAME = Files.createTempDirectory("potion_pouch");
			ModLoader.boot(Dist.CLIENT, GAME);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private Boot() {
	}

	static void client() {
	}

	/** Starts a new world whose server config file holds {@code serverToml}. */
	static MinecraftServer world(String serverToml) throws IOException {
		Path world = Files.createTempDirectory(GAME, "world");
		write(world.resolve("serverconfig/potion_pouch-server.toml"), serverToml);
		return MinecraftServer.start(world);
	}

	/** Rewrites the common or client config file and reloads it. */
	static void config(ModConfig.Type type, String toml) throws IOException {
		Path folder = GAME.resolve("config");
		write(folder.resolve("potion_pouch-" + type.name().toLowerCase() + ".toml"), toml);
		ModLoader.mod.loadConfig(type, folder);
	}

	private static void write(Path file, String text) throws IOException {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}
}
