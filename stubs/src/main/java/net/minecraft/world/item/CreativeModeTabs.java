// Stand-in for Minecraft's creative tabs.
package net.minecraft.world.item;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
	/**
	 * Holds only five of Minecraft's tabs.
	 */
	public static final List<ResourceLocation> TABS = Stream.of("building_blocks", "food_and_drinks",
			"tools_and_utilities", "combat", "ingredients").map(ResourceLocation::withDefaultNamespace).toList();
	public static final ResourceLocation TOOLS_AND_UTILITIES = TABS.get(2);
}
