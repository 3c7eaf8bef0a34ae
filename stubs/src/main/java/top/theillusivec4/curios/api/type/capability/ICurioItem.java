// Stand-in for Curios' curio item.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;

public interface ICurioItem {
	default boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) { return false; }
}
