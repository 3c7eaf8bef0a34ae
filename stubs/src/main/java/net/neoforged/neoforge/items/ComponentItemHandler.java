// Stand-in for NeoForge's component item handler.
package net.neoforged.neoforge.items;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;

public class ComponentItemHandler implements IItemHandler {
	protected final ItemStack parent;
	protected final DataComponentType<ItemContainerContents> component;
	protected final int size;
	public ComponentItemHandler(ItemStack parent, DataComponentType<ItemContainerContents> component, int size) {
		this.parent = parent;
		this.component = component;
		this.size = size;
	}
	private ItemContainerContents contents() { return parent.getOrDefault(component, ItemContainerContents.EMPTY); }
	public int getSlots() { return size; }
	public ItemStack getStackInSlot(int slot) {
		validateSlotIndex(slot);
		ItemContainerContents contents = contents();
		return slot < contents.getSlots() ? contents.getStackInSlot(slot) : ItemStack.EMPTY;
	}
	/** Writes a new component; stacks past this handler's size stay in it. */
	public void setStackInSlot(int slot, ItemStack stack) {
		validateSlotIndex(slot);
		List<ItemStack> items = new ArrayList<>(contents().stream().toList());
		while (items.size() < size) { items.add(ItemStack.EMPTY); }
		items.set(slot, stack);
		parent.set(component, ItemContainerContents.fromItems(items));
	}
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		validateSlotIndex(slot);
		if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
		ItemStack existing = getStackInSlot(slot);
		int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
		if (!existing.isEmpty()) {
			if (!ItemStack.isSameItemSameComponents(stack, existing)) return stack;
			limit -= existing.getCount();
		}
		if (limit <= 0) return stack;
		int moved = Math.min(limit, stack.getCount());
		if (!simulate) setStackInSlot(slot, stack.copyWithCount(existing.getCount() + moved));
		return stack.getCount() > moved ? stack.copyWithCount(stack.getCount() - moved) : ItemStack.EMPTY;
	}
	/**
	 * Accepts every item, where NeoForge refuses items that cannot fit inside containers.
	 */
	public boolean isItemValid(int slot, ItemStack stack) { return true; }
	public int getSlotLimit(int slot) { return 64; }
	private void validateSlotIndex(int slot) {
		if (slot < 0 || slot >= size) {
			throw new RuntimeException("Slot " + slot + " not in valid range - [0," + size + ")");
		}
	}
}
