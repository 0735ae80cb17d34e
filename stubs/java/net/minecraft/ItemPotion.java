// Stand-in for the game's potion item: a potion of subtype 0 is a bottle of water.
package net.minecraft;

public class ItemPotion {
    public static boolean isBottleOfWater(ItemStack stack) {
        return stack.itemID == Item.potion.itemID && stack.subtype == 0;
    }
}
