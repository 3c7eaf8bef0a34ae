package com.callatro.potionpouch;

import com.callatro.potionpouch.network.SwapDrink;
import com.callatro.potionpouch.pouch.PotionPouchItem;
import com.callatro.potionpouch.worn.WornPouch;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
		mod.configs.forEach((type, spec) -> System.out.println("  config " + type + ", loaded: " + spec.isLoaded()));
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
		player.use();
		show("Used it", player);
		player.setItemInHand(InteractionHand.MAIN_HAND, PotionContents.createItemStack(Items.POTION, Potions.HEALING));
		show("Holding a potion of healing", player);
		PacketDistributor.sendToServer(new SwapDrink(2));
		server.tick();
		show("Sent SwapDrink(2), the server ticked", player);
		GameTestRunner.runAll().forEach((name, result) -> System.out.println("Game test " + name + ": " + result));

	}

	static void show(String step, Player player) {
		System.out.println(step + ": hand " + player.getMainHandItem() + WornPouch.of(player).map(worn -> ", worn pouch of "
				+ PotionPouchItem.contents(worn.stack()).getSlots() + " slots holding "
				+ worn.stack().getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY)).orElse(", no pouch worn"));
	}
}
