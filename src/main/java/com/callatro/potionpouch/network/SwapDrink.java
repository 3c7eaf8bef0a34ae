package com.callatro.potionpouch.network;

import com.callatro.potionpouch.PotionPouch;
import com.callatro.potionpouch.config.PotionPouchConfig;
import com.callatro.potionpouch.pouch.Drinks;
import com.callatro.potionpouch.pouch.PotionPouchItem;
import com.callatro.potionpouch.worn.WornPouch;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ComponentItemHandler;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent from client to server to swap the main-hand item with a slot of the worn pouch.
 * The server does the actual mutation.
 */
public record SwapDrink(int slot) implements CustomPacketPayload {

    public static final Type<SwapDrink> TYPE = new Type<>(PotionPouch.resourceLocation("swap_drink"));

    /**
     * The slot is sent as a VarInt, so small indexes take one byte. Any int can arrive, which is
     * why swap range-checks it.
     */
    public static final StreamCodec<ByteBuf, SwapDrink> STREAM_CODEC =
            ByteBufCodecs.VAR_INT.map(SwapDrink::new, SwapDrink::slot);

    @Override
    public Type<SwapDrink> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        // The payload arrives on the network thread, so the swap is queued onto the main thread
        // before any inventory is touched.
        context.enqueueWork(() -> {
            boolean moved = swap(context.player(), slot);
            if (PotionPouchConfig.isDebugLoggingEnabled()) {
                PotionPouch.LOGGER.info("Swap with pouch slot {}: {}", slot, moved ? "moved" : "nothing moved");
            }
        });
    }

    /**
     * Exchange the main-hand item with the drink in {@code slot} of the worn pouch.
     *
     * <p>Validated wholesale: if either side fails, nothing moves. That keeps a hostile
     * client from pulling arbitrary items into the pouch, and guarantees a held item is
     * never destroyed — items no side could accept are simply refused.
     *
     * @return whether anything moved
     */
    public static boolean swap(Player player, int slot) {
        ItemStack inHand = player.getMainHandItem();
        // This check comes first, so a non-drink in hand returns false with both the hand and the
        // pouch untouched.
        if (!Drinks.canSwapFromHand(inHand)) {
            return false;
        }

        return WornPouch.of(player).map(worn -> {
            ComponentItemHandler drinks = PotionPouchItem.contents(worn.stack());
            // Negative or past-size indexes are refused here. Slots hidden by a lowered size count
            // as outside the pouch.
            if (slot < 0 || slot >= drinks.getSlots()) {
                return false; // slot outside the pouch
            }
            ItemStack inSlot = drinks.getStackInSlot(slot);
            // With both sides empty, swapping would report a move that changed nothing.
            if (inSlot.isEmpty() && inHand.isEmpty()) {
                return false;
            }

            // Store a copy; the hand's stack is replaced right after.
            drinks.setStackInSlot(slot, inHand.copy());
            // inSlot may be empty, in which case this empties the hand.
            player.setItemInHand(InteractionHand.MAIN_HAND, inSlot);
            return true;
        }).orElse(false);
    }
}
