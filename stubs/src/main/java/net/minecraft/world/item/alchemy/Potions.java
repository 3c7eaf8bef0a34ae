// Stand-in for Minecraft's potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.*;

public final class Potions {
	/**
	 * Only an id here, where the game holds a registry holder.
	 */
	public static final ResourceLocation HEALING = ResourceLocation.withDefaultNamespace("healing");
}
