/*
 * Runs game tests in an empty 3x3x3 template to check behaviour that needs a live game: which
 * items count as drinks, how the pouch's item handler validates and stores stacks, finding a pouch
 * worn in its Curios slot, and the hand-to-pouch swap. Small helpers build a pouch stack and a
 * healing potion, equip a pouch in Curios slot "potion_pouch" at index 0, and read the worn
 * pouch's contents. Each test checks its results with assertTrue and assertFalse and calls succeed
 * only after all of them pass.
 */
package com.callatro.potionpouch.gametest;

import com.callatro.potionpouch.Registration;
import com.callatro.potionpouch.config.PotionPouchConfig;
import com.callatro.potionpouch.network.SwapDrink;
import com.callatro.potionpouch.pouch.Drinks;
import com.callatro.potionpouch.pouch.PotionPouchItem;
import com.callatro.potionpouch.worn.WornPouch;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;
import net.neoforged.neoforge.items.IItemHandler;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * In-game checks for the parts of the mod that need a live game: the Curios
 * capability, registry tags, and item components.
 */
@GameTestHolder("potion_pouch")
@PrefixGameTestTemplate(false)
public class PotionPouchGameTests {

    /**
     * Used as the template name as written; with PrefixGameTestTemplate(false), the class name is
     * not added in front of it.
     */
    private static final String EMPTY = "empty_3x3x3";

    @GameTest(template = EMPTY)
    public static void drinksTagCoversEveryPotion(GameTestHelper helper) {
        // Every vanilla potion form, along with honey and milk, is expected to be in the drinks
        // tag.
        for (Item item : new Item[]{Items.POTION, Items.SPLASH_POTION, Items.LINGERING_POTION,
                Items.HONEY_BOTTLE, Items.MILK_BUCKET}) {
            helper.assertTrue(Drinks.canHold(new ItemStack(item)), item + " should fit in a pouch");
        }
        helper.assertFalse(Drinks.canHold(new ItemStack(Items.DIRT)), "Dirt is not a drink");
        // The instanceof check in canHold rejects a pouch whether or not it is tagged as a drink.
        helper.assertFalse(Drinks.canHold(pouch()), "A pouch can't hold a pouch");
        helper.succeed();
    }

    @GameTest(template = EMPTY)
    public static void pouchOnlyTakesDrinks(GameTestHelper helper) {
        // A new pouch has no container component yet, so every slot in this view starts out empty.
        IItemHandler drinks = PotionPouchItem.contents(pouch());

        helper.assertTrue(drinks.getSlots() == PotionPouchConfig.pouchSlots(),
                "Pouch size should follow the config");
        // insertItem returns whatever it could not insert, so a remaining count of 1 means
        // isItemValid turned the dirt away.
        helper.assertTrue(drinks.insertItem(0, new ItemStack(Items.DIRT), false).getCount() == 1,
                "Dirt should be refused");
        helper.assertTrue(drinks.insertItem(0, potion(), false).isEmpty(), "A potion should go in");
        helper.assertTrue(drinks.getStackInSlot(0).is(Items.POTION), "The potion should be stored");
        helper.succeed();
    }

    @GameTest(template = EMPTY)
    public static void pouchIsWornInItsCuriosSlot(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        helper.assertTrue(WornPouch.of(player).isEmpty(), "Nothing is worn yet");

        wear(player, pouch());

        helper.assertTrue(WornPouch.of(player).isPresent(),
                "The pouch in the Curios slot should be found");
        helper.succeed();
    }

    @GameTest(template = EMPTY)
    public static void wheelTradesTheHandForAWornDrink(GameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        ItemStack pouch = pouch();
        // The potion is written into the pouch's component before it is equipped; slot 2 is within
        // the default size of 6.
        PotionPouchItem.contents(pouch).setStackInSlot(2, potion());
        wear(player, pouch);

        // Empty hand: the drink moves from the slot into the hand.
        helper.assertTrue(SwapDrink.swap(player, 2), "An empty hand should take the drink");
        helper.assertTrue(player.getMainHandItem().is(Items.POTION), "The potion should be in hand");
        helper.assertTrue(worn(player).getStackInSlot(2).isEmpty(), "Its slot should be empty");

        // Empty slot: the drink in hand moves into the slot.
        helper.assertTrue(SwapDrink.swap(player, 4), "A held drink should go into an empty slot");
        helper.assertTrue(player.getMainHandItem().isEmpty(), "The hand should be empty");
        helper.assertTrue(worn(player).getStackInSlot(4).is(Items.POTION), "The potion should be in slot 4");

        // Both sides occupied: they trade places.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.HONEY_BOTTLE));
        helper.assertTrue(SwapDrink.swap(player, 4), "A held drink should swap with a stored one");
        helper.assertTrue(player.getMainHandItem().is(Items.POTION)
                && worn(player).getStackInSlot(4).is(Items.HONEY_BOTTLE),
                "The potion and the honey should have traded places");

        // Empty hand and an empty slot is a no-op, and a non-drink is refused whole.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // Slot 0 and the hand are both empty, so swap returns false before changing anything.
        helper.assertFalse(SwapDrink.swap(player, 0), "Empty hand and empty slot: nothing to do");

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        // canSwapFromHand rejects the sword, so swap returns before it looks up the worn pouch;
        // neither the hand nor slot 4 changes.
        helper.assertFalse(SwapDrink.swap(player, 4), "A sword can't go into the pouch");
        helper.assertTrue(player.getMainHandItem().is(Items.IRON_SWORD), "The sword stays in hand");
        helper.succeed();
    }

    private static void wear(Player player, ItemStack pouch) {
        // orElseThrow fails the test if the player has no Curios inventory.
        CuriosApi.getCuriosInventory(player).orElseThrow()
                .setEquippedCurio("potion_pouch", 0, pouch);
    }

    private static ItemStack pouch() {
        return new ItemStack(Registration.POTION_POUCH.get());
    }

    private static ItemStack potion() {
        return PotionContents.createItemStack(Items.POTION, Potions.HEALING);
    }

    private static IItemHandler worn(Player player) {
        // Finds the worn pouch again on each call, so assertions read the contents as the pouch
        // currently holds them; orElseThrow fails the test if no pouch is worn.
        return PotionPouchItem.contents(WornPouch.of(player).orElseThrow().stack());
    }
}
