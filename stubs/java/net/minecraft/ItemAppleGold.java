// Stand-in for the game's golden apple item: subtype 0 is the unenchanted one.
package net.minecraft;

public class ItemAppleGold {
    public static boolean isUnenchantedGoldenApple(ItemStack stack) {
        return stack.itemID == Item.appleGold.itemID && stack.subtype == 0;
    }
}
