// Stand-in for Minecraft's container component.
package net.minecraft.world.item.component;

import java.util.*;
import java.util.stream.*;
import net.minecraft.world.item.*;

/**
 * Equality is identity here, while Minecraft compares the stacks.
 */
public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	private final List<ItemStack> items;
	private ItemContainerContents(List<ItemStack> items) { this.items = items; }
	/**
	 * Keeps trailing empty stacks, while Minecraft trims them.
	 */
	public static ItemContainerContents fromItems(List<ItemStack> items) {
		return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
	}
	public int getSlots() { return items.size(); }
	public ItemStack getStackInSlot(int slot) { return items.get(slot).copy(); }
	public Stream<ItemStack> stream() { return items.stream().map(ItemStack::copy); }
	@Override
	public String toString() { return items.toString(); }
}
