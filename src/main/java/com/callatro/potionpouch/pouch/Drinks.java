package com.callatro.potionpouch.pouch;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.Tags;

/**
 * Decides what a pouch may hold.
 *
 * <p>The item tag is the lever: tag an item {@code c:drinks} from a datapack and it
 * starts fitting, without touching any code.
 */
public final class Drinks {

    private Drinks() {
    }

    /** Whether a stack may be stored in the pouch. */
    public static boolean canHold(ItemStack stack) {
        // A pouch may never hold another pouch.
        return !stack.isEmpty()
                && stack.is(Tags.Items.DRINKS)
                && !(stack.getItem() instanceof PotionPouchItem);
    }

    /**
     * Whether a swap may take the held stack — an empty hand, or a drink.
     */
    public static boolean canSwapFromHand(ItemStack inHand) {
        // An empty hand passes so a swap can pull a drink out. canHold alone rejects empty stacks.
        return inHand.isEmpty() || canHold(inHand);
    }
}
