/*
 * Runs a scripted play session against the booted mod and prints each step, so a person can read
 * what happened instead of checking assertions. main first lists what the mod registered: configs,
 * items in its namespace, creative tab entries and listeners. It then starts a world whose server
 * config sets eight pouch slots and walks the player through wearing a pouch and sending a swap
 * packet. After that it drives the drink wheel with the G key, the mouse and clicks, holds
 * movement keys under the wheel, and renders each player model. show is the shared printer and
 * reads the worn pouch back after every step.
 */
package com.callatro.potionpouch;

import com.callatro.potionpouch.network.SwapDrink;
import com.callatro.potionpouch.pouch.PotionPouchItem;
import com.callatro.potionpouch.worn.WornPouch;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Plays the game's part on the stand-in: boots the mod found on the classpath as a client, starts a
 * world in run/saves/example and plays a short session, printing what the mod registered and did.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Path game = Path.of("run");
		ModLoader.boot(Dist.CLIENT, game);
		ModContainer mod = ModLoader.mod;
		System.out.println("Loaded mod " + mod.modId);
		// Printed once before any world exists and again after the world starts, so the two lists
		// show which configs only load with a world.
		mod.configs.forEach((type, spec) -> System.out.println("  config " + type + ", loaded: " + spec.isLoaded()));
		// Keeps only registry entries whose namespace equals the mod id, so vanilla items are not
		// printed.
		BuiltInRegistries.ITEM.entrySet().stream().filter(e -> e.getKey().getNamespace().equals(mod.modId))
				.forEach(e -> System.out.println("  item " + e.getKey() + ", stacks to " + e.getValue().getDefaultMaxStackSize()));
		ModLoader.TABS.forEach((tab, items) -> items.forEach(item -> System.out.println("  tab " + tab + " lists " + item)));
		ModLoader.LISTENERS.forEach(listener -> System.out.println("  listener " + listener));

		Path world = game.resolve("saves/example");
		Files.createDirectories(world.resolve("serverconfig"));
		Files.writeString(world.resolve("serverconfig/potion_pouch-server.toml"), "[pouch]\npouchSlots = 8\n");
		MinecraftServer server = MinecraftServer.start(world);
		mod.configs.forEach((type, spec) -> System.out.println("World started: config " + type + ", loaded: " + spec.isLoaded()));

		Player player = server.player;
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Registration.POTION_POUCH.get()));
		show("Given a pouch", player);
		// Using the pouch moves it from the hand into its worn slot, as PouchTest checks, so the
		// next show prints an empty hand and a worn pouch.
		player.use();
		show("Used it", player);
		player.setItemInHand(InteractionHand.MAIN_HAND, PotionContents.createItemStack(Items.POTION, Potions.HEALING));
		show("Holding a potion of healing", player);
		// The packet only waits in a queue; the held potion moves into pouch slot 2 when the
		// server ticks on the next line.
		PacketDistributor.sendToServer(new SwapDrink(2));
		server.tick();
		show("Sent SwapDrink(2), the server ticked", player);
		GameTestRunner.runAll().forEach((name, result) -> System.out.println("Game test " + name + ": " + result));

		Minecraft client = Minecraft.getInstance();
		// orElseThrow ends the run with an exception if no pouch is worn at this point.
		System.out.println("Tooltip: " + WornPouch.of(player).orElseThrow().stack()
				.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL));
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.HONEY_BOTTLE));
		// Pressing counts a click on the mapping bound to G, but the wheel only opens during the
		// client tick that follows.
		client.getWindow().press(InputConstants.KEY_G);
		client.tick();
		// Points 30 right of and 30 above the wheel's centre at (200, 120), the centre named by
		// WheelTest's openAndPoint.
		client.moveMouse(230, 90);
		System.out.println("Pressed G, pointed up right: " + client.screen.getClass().getSimpleName() + " draws " + client.render().drawn);
		client.click(0);
		client.tick();
		show("Clicked", player);
		// Releasing G and ticking closes the wheel; pressing it again reopens it because the key
		// came up in between.
		client.getWindow().release(InputConstants.KEY_G);
		client.tick();
		client.getWindow().press(InputConstants.KEY_G);
		client.tick();
		// The mouse position is kept across screens, so the reopened wheel still sees the pointer
		// at (230, 90).
		System.out.println("Released G, pressed it again, still up right: " + client.render().drawn);
		// Whether this release confirms the pointed action depends on the client config's
		// confirmOnRelease, which WheelTest turns off to compare.
		client.getWindow().release(InputConstants.KEY_G);
		client.tick();
		show("Released G", player);

		client.getWindow().press(InputConstants.KEY_G);
		client.tick();
		// 87 and 340 are the codes Options binds to forward and sneak.
		client.getWindow().press(87);
		client.getWindow().press(340);
		// Two ticks, because WheelTest shows the sneak slowdown reaching forwardImpulse one tick
		// after sneak goes down.
		client.tick();
		client.tick();
		System.out.println("Holding W and sneaking under the wheel: forward " + player.input.forwardImpulse + ", left "
				+ player.input.leftImpulse + ", sneaking " + player.input.shiftKeyDown);
		client.playerRenderers.forEach((skin, renderer) -> {
			List<RenderType> drawn = new ArrayList<>();
			// The buffer source records each RenderType it is asked for and returns a fresh
			// BufferBuilder; List.add always returns true, so the null branch is never taken.
			renderer.render(player, new PoseStack(), type -> drawn.add(type) ? new BufferBuilder() : null, 0);
			System.out.println("Rendered the " + skin + " player, layers drew: " + drawn);
		});
	}

	/**
	 * Prints the hand, then either the worn pouch's slot count and CONTAINER component or a note
	 * that no pouch is worn; getOrDefault supplies EMPTY for a pouch whose contents were never
	 * written.
	 */
	static void show(String step, Player player) {
		System.out.println(step + ": hand " + player.getMainHandItem() + WornPouch.of(player).map(worn -> ", worn pouch of "
				+ PotionPouchItem.contents(worn.stack()).getSlots() + " slots holding "
				+ worn.stack().getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY)).orElse(", no pouch worn"));
	}
}
