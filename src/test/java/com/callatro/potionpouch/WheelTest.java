/*
 * JUnit tests of the drink wheel screen as the player drives it with keys, the mouse and clicks,
 * plus the pouch's render layer and its tooltip. Each test starts in a fresh world with a worn
 * pouch, and letGo afterwards releases every key, closes any screen, ticks once and clears the
 * client config, so no held key or setting leaks into the next test. A key press only acts on the
 * next MC.tick, which also ticks the server unless a pausing screen is open. The mouse position
 * set by openAndPoint is what both render and click use.
 */
package com.callatro.potionpouch;

import static org.junit.jupiter.api.Assertions.*;

import com.callatro.potionpouch.client.DrinkWheelScreen;
import com.callatro.potionpouch.client.PouchKeys;
import com.callatro.potionpouch.pouch.PotionPouchItem;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class WheelTest {

	static final Minecraft MC = Minecraft.getInstance();
	/**
	 * 87, 83 and 340 are the codes Options binds to forward, back and sneak.
	 */
	static final int G = InputConstants.KEY_G, W = 87, S = 83, SHIFT = 340;

	MinecraftServer server;
	IItemHandler drinks;

	@BeforeEach
	void wearAPouchInANewWorld() throws IOException {
		server = Boot.world("");
		drinks = PouchTest.wear(MC.player);
	}

	@AfterEach
	void letGo() throws IOException {
		// A G left held would keep the next test's wheel from opening, since the wheel only opens
		// after the key has come up.
		List.of(G, W, S, SHIFT).forEach(MC.getWindow()::release);
		MC.setScreen(null);
		// Closing the screen and ticking lets the mod see every key released before the client
		// config is cleared.
		MC.tick();
		Boot.config(ModConfig.Type.CLIENT, "");
	}

	void hold(ItemStack stack) {
		MC.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
	}

	/** Presses G and ticks; with 6 slots, slot 0 is up and slot 1 up right of the centre (200, 120). */
	void openAndPoint(int x, int y) {
		MC.getWindow().press(G);
		MC.tick();
		// The mouse is moved after the tick that opens the wheel; the position is kept until the
		// next move and used by every later render and click.
		MC.moveMouse(x, y);
	}

	String drawn() {
		// Each call renders a new frame; tests call this before a click so the wheel has been
		// drawn once, as in the game, before it receives the click.
		return String.join("\n", MC.render().drawn);
	}

	void take(int slot) {
		// Empties curio slot 0 of potion_pouch, so the player no longer wears a pouch.
		CuriosApi.getCuriosInventory(MC.player).orElseThrow().setEquippedCurio("potion_pouch", slot, ItemStack.EMPTY);
	}

	@Test
	void wheelOpensOnTheKeyWithoutPausingAndClosesOnRelease() {
		hold(PouchTest.potion());
		// (200, 60) lies 60 straight above the centre, which points at slot 0.
		openAndPoint(200, 60);
		assertInstanceOf(DrinkWheelScreen.class, MC.screen);
		drawn();
		MC.click(0);
		// The click only sends the swap; this tick also ticks the server, which moves the potion
		// into slot 0.
		MC.tick();
		assertTrue(drinks.getStackInSlot(0).is(Items.POTION));
		MC.getWindow().release(G);
		MC.tick();
		assertNull(MC.screen);
	}

	@Test
	void wheelOpensOnlyWithAPouchOverNoScreenAfterTheKeyCameUp() {
		Screen other = new Screen(Component.literal("other")) {
		};
		MC.setScreen(other);
		openAndPoint(200, 120);
		// With another screen open, G does not replace it.
		assertSame(other, MC.screen);
		MC.setScreen(null);
		MC.getWindow().release(G);
		take(0);
		// With no pouch worn, G opens nothing.
		openAndPoint(200, 120);
		assertNull(MC.screen);
		MC.getWindow().release(G);
		PouchTest.wear(MC.player);

		openAndPoint(200, 120);
		take(0);
		// Removing the pouch while the wheel is open closes it on the next tick.
		MC.tick();
		assertNull(MC.screen);
		PouchTest.wear(MC.player);
		// G was never released since it was last pressed, so pressing it again does not reopen the
		// wheel.
		openAndPoint(200, 120);
		assertNull(MC.screen);
		MC.getWindow().release(G);
		MC.tick();
		// Once G has come up and a tick has passed, the wheel opens again.
		openAndPoint(200, 120);
		assertInstanceOf(DrinkWheelScreen.class, MC.screen);
	}

	@Test
	void captionNamesTheActionAndReleaseConfirmsOnceUnlessTurnedOff() throws IOException {
		drinks.insertItem(1, new ItemStack(Items.HONEY_BOTTLE), false);
		openAndPoint(200, 120);
		assertTrue(drawn().contains("Point at a slot"));
		// (235, 100) is 35 right of and 20 above the centre, which points at slot 1, now holding
		// the honey bottle.
		MC.moveMouse(235, 100);
		String wheel = drawn();
		assertTrue(wheel.contains("[minecraft:honey_bottle]") && wheel.contains("1 at") && wheel.contains("Take it"), wheel);
		MC.getWindow().release(G);
		// Releasing G over a slot confirms its action, so the honey is taken into the hand.
		MC.tick();
		assertTrue(MC.player.getMainHandItem().is(Items.HONEY_BOTTLE));

		openAndPoint(235, 100);
		assertTrue(drawn().contains("Put away the held drink"));
		MC.click(0);
		MC.getWindow().release(G);
		MC.tick();
		// The click put the honey away and the release did not confirm again; a second confirm
		// would have taken it back into the hand.
		assertTrue(drinks.getStackInSlot(1).is(Items.HONEY_BOTTLE) && MC.player.getMainHandItem().isEmpty());

		Boot.config(ModConfig.Type.CLIENT, "[wheel]\nconfirmOnRelease = false\n");
		openAndPoint(235, 100);
		drawn();
		MC.getWindow().release(G);
		MC.tick();
		// With confirmOnRelease off, releasing does nothing, so the hand stays empty even though
		// slot 1 holds honey.
		assertTrue(MC.player.getMainHandItem().isEmpty());
	}

	@Test
	void nothingIsSentForAnEmptyHandOnAnEmptySlotAndANonDrinkWarns() {
		openAndPoint(200, 60);
		drawn();
		MC.click(0);
		// server.tick returns 0, so the click over an empty slot with an empty hand sent no
		// packet.
		assertEquals(0, server.tick());
		hold(new ItemStack(Items.DIRT));
		// Dirt is not a drink, so the caption warns and the next click also sends nothing.
		assertTrue(drawn().contains("Empty your hand or hold a drink"));
		MC.click(0);
		assertEquals(0, server.tick());
	}

	@Test
	void movementKeysKeepWorkingUnderTheWheelOnly() {
		openAndPoint(200, 120);
		MC.getWindow().press(W);
		MC.getWindow().press(S);
		MC.tick();
		// W and S cancel out to 1 - 1 = 0; Minecraft.tick reads keys as released while a screen is
		// open, so movement under the wheel comes from the mod's MovementInputUpdateEvent
		// listener.
		assertEquals(0, MC.player.input.forwardImpulse);
		MC.getWindow().release(S);
		MC.getWindow().press(SHIFT);
		MC.tick();
		assertEquals(1, MC.player.input.forwardImpulse);
		MC.tick();
		// The 0.3 sneak factor shows one tick late, because Minecraft.tick sets player.crouching
		// from the new input only after posting the event.
		assertEquals(0.3F, MC.player.input.forwardImpulse, 1e-6);

		MC.setScreen(new Screen(Component.literal("other")) {
		});
		MC.tick();
		// Under any other screen, movement keys stay released.
		assertFalse(MC.player.input.up);
	}

	@Test
	void pouchLayerDrawsOnlyWhenShownAndEnabled() throws IOException {
		// One texture per player renderer, two in all, each drawn by the pouch layer.
		assertEquals(List.of("potion_pouch:textures/entity/potion_pouch.png", "potion_pouch:textures/entity/potion_pouch.png"), render());
		CuriosApi.getCuriosInventory(MC.player).orElseThrow().setRender("potion_pouch", 0, false);
		assertEquals(List.of(), render());
		CuriosApi.getCuriosInventory(MC.player).orElseThrow().setRender("potion_pouch", 0, true);
		Boot.config(ModConfig.Type.CLIENT, "[display]\nshowOnPlayers = false\n");
		assertEquals(List.of(), render());
	}

	List<String> render() {
		List<String> textures = new ArrayList<>();
		// Records the texture of each RenderType requested and returns a fresh BufferBuilder.
		MC.playerRenderers.values().forEach(renderer -> renderer.render(MC.player, new PoseStack(), (RenderType type) -> {
			textures.add(type.texture().toString());
			return new BufferBuilder();
		}, 0));
		return textures;
	}

	@Test
	void tooltipCountsDrinksWithinTheSizeAndNamesTheBoundKey() throws IOException {
		ItemStack pouch = PouchTest.pouch();
		for (int slot : new int[] {0, 1, 5}) {
			PotionPouchItem.contents(pouch).setStackInSlot(slot, PouchTest.potion());
		}
		// Slots 0, 1 and 5 hold potions, but only slots 0 and 1 fall within 4 slots, which gives
		// "2 of 4 drinks".
		Boot.world("[pouch]\npouchSlots = 4\n");
		PouchKeys.DRINK_WHEEL.setKey(InputConstants.Type.KEYSYM.getOrCreate(72));
		List<Component> lines = pouch.getTooltipLines(Item.TooltipContext.EMPTY, MC.player, TooltipFlag.NORMAL);
		// G is bound again before any assertion runs, so a failure cannot leave the wheel key
		// bound to H, the key with code 72.
		PouchKeys.DRINK_WHEEL.setKey(InputConstants.Type.KEYSYM.getOrCreate(G));
		String text = lines.toString();
		assertTrue(text.contains("2 of 4 drinks") && text.contains("Drink wheel: H")
				&& text.contains("Wear it in its pouch slot., Hold the drink wheel key"), text);
		// Every line after the item name must use the GRAY formatting.
		assertTrue(lines.stream().skip(1).allMatch(line -> line.getStyle() == ChatFormatting.GRAY));
	}
}
