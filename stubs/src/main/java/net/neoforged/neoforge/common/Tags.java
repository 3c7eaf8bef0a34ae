// Stand-in for NeoForge's common tags.
package net.neoforged.neoforge.common;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public final class Tags {
	public static final class Items {
		public static final TagKey<Item> DRINKS = new TagKey<>(ResourceLocation.fromNamespaceAndPath("c", "drinks"));
	}
}
