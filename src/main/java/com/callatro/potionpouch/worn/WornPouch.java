package com.callatro.potionpouch.worn;

import com.callatro.potionpouch.pouch.PotionPouchItem;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

/**
 * The handle of a worn pouch, wrapping the curio slot it sits in.
 */
public record WornPouch(SlotResult slot) {

	/**
	 * The first pouch worn in a curio slot of this entity, or empty when none
	 * is worn.
	 */
	public static Optional<WornPouch> of(LivingEntity entity) {
		// An entity without a curios inventory also yields empty, and when several pouches are
		// worn, only the first one found is returned.
		return CuriosApi.getCuriosInventory(entity)
				.flatMap(curios -> curios.findFirstCurio(PotionPouchItem::is))
				.map(WornPouch::new);
	}

	public ItemStack stack() {
		return slot.stack();
	}

	/** Whether this pouch is in a visible slot. */
	public boolean shown() {
		return slot.slotContext().visible();
	}
}
