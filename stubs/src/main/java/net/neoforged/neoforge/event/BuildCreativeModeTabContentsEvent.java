// Stand-in for NeoForge's creative tab event.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final ResourceLocation tab;
	public final List<Item> items = new ArrayList<>();
	public BuildCreativeModeTabContentsEvent(ResourceLocation tab) { this.tab = tab; }
	/**
	 * Gives a ResourceLocation, where NeoForge gives a ResourceKey of the tab.
	 */
	public ResourceLocation getTabKey() { return tab; }
	public void accept(Supplier<? extends Item> item) { items.add(item.get()); }
}
