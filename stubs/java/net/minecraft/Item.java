// Stand-in for the game's item: an id, and the few items that the start and the mod name.
package net.minecraft;

public class Item {
    public static final Item swordIron = new Item(267);
    public static final Item book = new Item(340);
    public static final Item potion = new Item(373);
    public static final Item appleGold = new Item(322);
    public final int itemID;

    public Item(int itemID) {
        this.itemID = itemID;
    }
}
