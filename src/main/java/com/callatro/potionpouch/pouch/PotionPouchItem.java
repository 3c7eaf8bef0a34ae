package com.callatro.potionpouch.pouch;

import com.callatro.potionpouch.Registration;
import com.callatro.potionpouch.config.PotionPouchConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.ComponentItemHandler;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * The pouch itself: a drink-only container worn in a Curios slot. Its contents live in
 * the {@link DataComponents#CONTAINER} component and are exposed as an item-handler
 * capability.
 */
public class PotionPouchItem extends Item implements ICurioItem {

    public PotionPouchItem(Item.Properties properties) {
        super(properties);
    }

    /** Whether {@code stack} is a pouch. */
    public static boolean is(ItemStack stack) {
        return stack.getItem() instanceof PotionPouchItem;
    }

    /** Expose the contents as an item-handler capability on every Potion Pouch instance. */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Each lookup builds a new view over the stack, so no handler state outlives the call.
        event.registerItem(Capabilities.ItemHandler.ITEM,
                (stack, context) -> contents(stack),
                Registration.POTION_POUCH.get());
    }

    /**
     * View the pouch's contents. {@link ComponentItemHandler} reads and writes the
     * {@link DataComponents#CONTAINER} component directly, so changes made through this
     * handler persist to the stack without any explicit save step.
     */
    public static ComponentItemHandler contents(ItemStack pouch) {
        // The size is read on every call, so a config change applies to existing pouches. Items
        // past the size stay in the component, but no handler slot reaches them.
        return new ComponentItemHandler(pouch, DataComponents.CONTAINER, PotionPouchConfig.pouchSlots()) {
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                // Empty stacks pass so slots can be cleared. Anything else must pass
                // Drinks.canHold.
                return stack.isEmpty() || Drinks.canHold(stack);
            }
        };
    }

    /** Lets the pouch be equipped into its Curios slot by using it. */
    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        // Always returning true means using the item from the hand puts it into its Curios slot.
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Count only what still fits: lowering the size keeps the drinks but should not
        // promise them back.
        int capacity = PotionPouchConfig.pouchSlots();
        ItemContainerContents contents = stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        // Only the first capacity entries are counted. For example, drinks in slots 0, 1 and 5
        // with the size lowered to 4 show as 2 of 4.
        long held = contents.stream()
                .limit(capacity)
                .filter(drink -> !drink.isEmpty())
                .count();
        tooltip.add(Component.translatable("tooltip.potion_pouch.contents", held, capacity)
                .withStyle(ChatFormatting.GRAY));
    }
}
