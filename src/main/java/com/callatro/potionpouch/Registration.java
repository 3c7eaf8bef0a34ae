/*
 * Holds the deferred item register with its single pouch entry, and wires both into the mod event
 * bus when the mod constructor calls initialize. initialize attaches the register, so the pouch is
 * created during registry loading. It also adds listeners for the pouch's capabilities, the
 * network payloads and the tools creative tab.
 */
package com.callatro.potionpouch;

import com.callatro.potionpouch.network.Payloads;
import com.callatro.potionpouch.pouch.PotionPouchItem;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Where everything converges: the item, its capabilities, the network
 * payloads, and the creative tab entry.
 */
public class Registration {

	public static final DeferredRegister.Items ITEMS = DeferredRegister
			.createItems(PotionPouch.MOD_ID);

	/**
	 * Each pouch occupies a whole slot because it does not stack.
	 */
	public static final DeferredItem<PotionPouchItem> POTION_POUCH = ITEMS.register("potion_pouch",
			() -> new PotionPouchItem(new Item.Properties().stacksTo(1)));

	public static void initialize(IEventBus eventBus) {
		ITEMS.register(eventBus);

		eventBus.addListener(PotionPouchItem::registerCapabilities);
		eventBus.addListener(Payloads::register);
		// The typed lambda parameter tells the bus which event this listener receives.
		eventBus.addListener((BuildCreativeModeTabContentsEvent event) -> {
			if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
				event.accept(POTION_POUCH);
			}
		});
	}
}
