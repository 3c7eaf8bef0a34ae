/*
 * JUnit tests of the pouch item, its worn slot, the SwapDrink packet and debug logging, all run
 * against the game that Boot starts once. Tests build their items through the helpers pouch,
 * potion and wear, and most open a fresh world through Boot.world so that its server config sets
 * the pouch size. A packet sent with PacketDistributor only takes effect on the next server tick,
 * so the tests check the hand before and after that tick. The logging test swaps System.err and
 * rewrites the common config, then restores both in finally so later tests see neither change.
 */
package com.callatro.potionpouch;

import static org.junit.jupiter.api.Assertions.*;

import com.callatro.potionpouch.network.SwapDrink;
import com.callatro.potionpouch.pouch.PotionPouchItem;
import com.callatro.potionpouch.worn.WornPouch;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class PouchTest {

	static {
		// Boot.client has an empty body; calling it forces Boot's static initializer to run, which
		// boots the mod before any test reads registries or configs.
		Boot.client();
	}

	static ItemStack pouch() {
		return new ItemStack(Registration.POTION_POUCH.get());
	}

	static ItemStack potion() {
		return PotionContents.createItemStack(Items.POTION, Potions.HEALING);
	}

	/** Gives the player a pouch and uses it, so that it is worn; returns the worn pouch's contents. */
	static IItemHandler wear(Player player) {
		player.setItemInHand(InteractionHand.MAIN_HAND, pouch());
		player.use();
		// orElseThrow fails the test if using the pouch did not wear it; the returned handler
		// reads the worn stack, so the swap tests see later changes through it.
		return PotionPouchItem.contents(WornPouch.of(player).orElseThrow().stack());
	}

	@Test
	void gameTestsPass() {
		var results = GameTestRunner.runAll();
		// Exactly four game tests must be registered, and each must report the string "passed";
		// the test name is the failure message.
		assertEquals(4, results.size());
		results.forEach((name, result) -> assertEquals("passed", result, name));
	}

	@Test
	void contentsLiveInTheStackAndAnswerAsItsCapability() {
		ItemStack pouch = pouch();
		IItemHandler handler = pouch.getCapability(Capabilities.ItemHandler.ITEM);
		// insertItem returns the remainder, so an empty remainder means the whole honey bottle
		// went into slot 1.
		assertTrue(handler.insertItem(1, new ItemStack(Items.HONEY_BOTTLE), false).isEmpty());
		// A copy of the stack sees the honey too, which shows the contents are stored in the
		// stack's own data and not in the handler object.
		assertTrue(pouch.copy().getCapability(Capabilities.ItemHandler.ITEM).getStackInSlot(1).is(Items.HONEY_BOTTLE));
	}

	@Test
	void sizeFollowsTheServerConfigFileAndLoweringItKeepsTheDrinks() throws IOException {
		ItemStack pouch = pouch();
		Boot.world("[pouch]\npouchSlots = 8\n");
		// Slot 7 exists only because this world sets 8 slots.
		PotionPouchItem.contents(pouch).setStackInSlot(7, potion());
		Boot.world("[pouch]\npouchSlots = 4\n");
		assertEquals(4, PotionPouchItem.contents(pouch).getSlots());
		Boot.world("[pouch]\npouchSlots = 99\n");
		// 99 is not taken as it stands; the pouch reports 6 slots.
		assertEquals(6, PotionPouchItem.contents(pouch).getSlots());
		Boot.world("[pouch]\npouchSlots = 8\n").stop();
		// The stopped world's config of 8 no longer counts, so the size reads 6 again.
		assertEquals(6, PotionPouchItem.contents(pouch).getSlots());
		Boot.world("[pouch]\npouchSlots = 8\n");
		// The potion set into slot 7 survived the size dropping to 4 and then 6, so shrinking
		// hides drinks without deleting them.
		assertTrue(PotionPouchItem.contents(pouch).getStackInSlot(7).is(Items.POTION));
	}

	@Test
	void usingThePouchWearsItAndItsSlotDecidesWhetherItShows() {
		Player player = new Player();
		wear(player);
		assertTrue(player.getMainHandItem().isEmpty());
		assertTrue(WornPouch.of(player).orElseThrow().shown());
		// Turning off rendering for curio slot 0 of potion_pouch hides the pouch, while it stays
		// worn.
		CuriosApi.getCuriosInventory(player).orElseThrow().setRender("potion_pouch", 0, false);
		assertFalse(WornPouch.of(player).orElseThrow().shown());
	}

	@Test
	void swapTravelsAsAVarIntAndRunsOnTheServerThread() throws IOException {
		// An empty server config leaves the pouch size at its default.
		MinecraftServer server = Boot.world("");
		IItemHandler drinks = wear(server.player);
		server.player.setItemInHand(InteractionHand.MAIN_HAND, potion());
		PacketDistributor.sendToServer(new SwapDrink(1));
		// Still a potion, because the packet has not been handled yet.
		assertTrue(server.player.getMainHandItem().is(Items.POTION));
		// tick returns 1 for the one queued packet, and WheelTest expects 0 when nothing was sent.
		assertEquals(1, server.tick());
		assertTrue(server.player.getMainHandItem().isEmpty());
		assertTrue(drinks.getStackInSlot(1).is(Items.POTION));

		ByteBuf buffer = Unpooled.buffer();
		SwapDrink.STREAM_CODEC.encode(buffer, new SwapDrink(300));
		// 300 is written as a VarInt in 7-bit groups: 300 & 0x7F = 44, with the continue bit 0xAC,
		// then 300 >> 7 = 2, giving two bytes where a plain int would take four.
		assertEquals(2, buffer.readableBytes());
		assertEquals(300, SwapDrink.STREAM_CODEC.decode(buffer).slot());
	}

	@Test
	void swapIsRefusedWholeOutsideThePouchOrWithNoPouchWorn() throws IOException {
		MinecraftServer server = Boot.world("");
		server.player.setItemInHand(InteractionHand.MAIN_HAND, potion());
		PacketDistributor.sendToServer(new SwapDrink(0));
		server.tick();
		// With no pouch worn, the swap is refused and the potion stays in hand.
		assertTrue(server.player.getMainHandItem().is(Items.POTION));

		IItemHandler drinks = wear(server.player);
		server.player.setItemInHand(InteractionHand.MAIN_HAND, potion());
		PacketDistributor.sendToServer(new SwapDrink(6));
		// 6 is one past the last of the default six slots and -1 is negative; neither may be
		// clamped into a valid slot, so slots 0 and 5 must stay empty.
		PacketDistributor.sendToServer(new SwapDrink(-1));
		server.tick();
		assertTrue(server.player.getMainHandItem().is(Items.POTION));
		assertTrue(drinks.getStackInSlot(0).isEmpty() && drinks.getStackInSlot(5).isEmpty());
	}

	@Test
	void debugLoggingLogsEachSwapOnlyWhenOn() throws IOException {
		MinecraftServer server = Boot.world("");
		wear(server.player);
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Autoflush is on, so each log line reaches the buffer before the assertions read it.
		System.setErr(new PrintStream(log, true));
		try {
			PacketDistributor.sendToServer(new SwapDrink(0));
			server.tick();
			// The default common config has debug logging off.
			assertFalse(log.toString().contains("pouch slot"));
			// The config is reloaded in place, so logging turns on without starting a new world.
			Boot.config(ModConfig.Type.COMMON, "[general]\ndebugLogging = true\n");
			PacketDistributor.sendToServer(new SwapDrink(0));
			server.tick();
			// wear left both the hand and slot 0 empty, so the logged swap reports that nothing
			// moved.
			assertTrue(log.toString().contains("Swap with pouch slot 0: nothing moved"), log.toString());
		} finally {
			System.setErr(err);
			// Rewriting the common config empty puts debug logging back to its default for the
			// tests that follow.
			Boot.config(ModConfig.Type.COMMON, "");
		}
	}
}
