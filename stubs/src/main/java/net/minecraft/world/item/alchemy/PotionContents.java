// Stand-in for Minecraft's potion contents component.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

/**
 * Holds only the potion id, with no color or effects.
 */
public record PotionContents(ResourceLocation potion) {
	public static ItemStack createItemStack(Item item, ResourceLocation potion) {
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
		return stack;
	}
}
