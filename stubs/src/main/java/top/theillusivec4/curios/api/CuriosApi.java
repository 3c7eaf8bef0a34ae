// Stand-in for Curios' API.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.*;
import top.theillusivec4.curios.api.type.capability.*;

public final class CuriosApi {
	private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();
	public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		// Slots come only from the mod's own Curios data, read per entity on first use, not from
		// Curios' loaded slot setup.
		return Optional.ofNullable(INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::of));
	}
}
