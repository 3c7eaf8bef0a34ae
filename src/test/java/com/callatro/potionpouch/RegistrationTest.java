/*
 * Checks what the booted mod registered: its three config specs by type; the pouch item with its
 * id, a stack size of one and an item-handler capability; the SwapDrink payload as server-bound;
 * its client listeners with their buses; and its creative tab listing.
 */
package com.callatro.potionpouch;

import static org.junit.jupiter.api.Assertions.*;

import com.callatro.potionpouch.config.PotionPouchConfig;
import com.callatro.potionpouch.network.SwapDrink;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class RegistrationTest {

	static {
		// Calling the empty Boot.client runs Boot's static initializer, so the mod is booted
		// before any assertion reads ModLoader.
		Boot.client();
	}

	@Test
	void modLoadsWithItsConfigsItemAndListeners() {
		assertEquals(Map.of(ModConfig.Type.SERVER, PotionPouchConfig.SERVER_SPEC, ModConfig.Type.COMMON,
				PotionPouchConfig.COMMON_SPEC, ModConfig.Type.CLIENT, PotionPouchConfig.CLIENT_SPEC),
				ModLoader.mod.configs);
		Item pouch = Registration.POTION_POUCH.get();
		assertEquals("potion_pouch:potion_pouch", BuiltInRegistries.ITEM.getKey(pouch).toString());
		assertEquals(1, new ItemStack(pouch).getMaxStackSize());
		assertNotNull(new ItemStack(pouch).getCapability(Capabilities.ItemHandler.ITEM));
		assertTrue(PayloadRegistrar.TO_SERVER.containsKey(SwapDrink.TYPE.id()));
		// containsAll allows other listeners to exist; only these seven must be present, each
		// paired with the bus it was added to.
		assertTrue(ModLoader.LISTENERS.containsAll(List.of("PotionPouchClient.registerLayerDefinitions -> mod bus",
				"PotionPouchClient.addLayers -> mod bus", "PotionPouchClient.addHints -> game bus",
				"PotionPouchClient.addPouchKeyHints -> game bus", "PouchKeys.register -> mod bus",
				"PouchKeys.onClientTick -> game bus", "PouchKeys.keepMovingUnderWheel -> game bus")));
	}

	@Test
	void listedInToolsAndUtilitiesOnly() {
		// For every tab, the pouch must be listed exactly when the tab is tools and utilities;
		// tab.toString names the tab that fails.
		ModLoader.TABS.forEach((tab, items) -> assertEquals(tab == CreativeModeTabs.TOOLS_AND_UTILITIES,
				items.contains(Registration.POTION_POUCH.get()), tab.toString()));
	}
}
