/*
 * Mod entry point. The constructor registers the server, common and client config specs with the
 * mod container. It then hands the mod event bus to Registration, which attaches the item,
 * capabilities, payloads and creative tab entry. MOD_ID namespaces the logger and every id that
 * resourceLocation builds.
 */
package com.callatro.potionpouch;

import com.callatro.potionpouch.config.PotionPouchConfig;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Potion Pouch mod entry point: registers the configs and the mod's
 * content.
 */
@Mod(PotionPouch.MOD_ID)
public class PotionPouch {

	public static final String MOD_ID = "potion_pouch";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Builds an id in this mod's namespace: resourceLocation("potion_pouch") gives
	 * potion_pouch:potion_pouch, as used for the worn model layer.
	 */
	public static ResourceLocation resourceLocation(String path) {
		return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
	}

	public PotionPouch(IEventBus modEventBus, ModContainer modContainer) {
		modContainer.registerConfig(ModConfig.Type.SERVER, PotionPouchConfig.SERVER_SPEC);
		modContainer.registerConfig(ModConfig.Type.COMMON, PotionPouchConfig.COMMON_SPEC);
		modContainer.registerConfig(ModConfig.Type.CLIENT, PotionPouchConfig.CLIENT_SPEC);

		Registration.initialize(modEventBus);
	}

}
