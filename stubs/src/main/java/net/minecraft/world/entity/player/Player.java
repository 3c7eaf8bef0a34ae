// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.client.player.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;

public class Player extends LivingEntity {
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	public Input input = new Input();
	public boolean crouching;
	public Player() { super("minecraft:player"); }
	/**
	 * Hands live in a map here rather than the player's inventory, and an unset hand reads as
	 * empty.
	 */
	public ItemStack getMainHandItem() { return hands.getOrDefault(InteractionHand.MAIN_HAND, ItemStack.EMPTY); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	public boolean isMovingSlowly() { return crouching; }
	/** Uses the main-hand item: Curios equips it when its item allows that. */
	public void use() {
		CuriosApi.getCuriosInventory(this).filter(curios -> curios.equipFromUse(getMainHandItem()))
				.ifPresent(curios -> setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY));
	}
}
