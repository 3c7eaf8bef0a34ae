// Stand-in for Minecraft's vanilla items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
	public static final Item DIRT = register("dirt", 64);
	public static final Item IRON_SWORD = register("iron_sword", 1);
	public static final Item POTION = register("potion", 1);
	public static final Item SPLASH_POTION = register("splash_potion", 1);
	public static final Item LINGERING_POTION = register("lingering_potion", 1);
	public static final Item HONEY_BOTTLE = register("honey_bottle", 16);
	public static final Item MILK_BUCKET = register("milk_bucket", 1);
	/**
	 * Each item is a plain Item here, where the game uses its own classes such as PotionItem and
	 * SwordItem.
	 */
	private static Item register(String id, int maxStackSize) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id),
				new Item(new Item.Properties().stacksTo(maxStackSize)));
	}
}
