// Stand-in for the game's item stack: an item and its subtype.
package net.minecraft;

public class ItemStack {
    public final int itemID;
    final int subtype;

    public ItemStack(Item item, int subtype) {
        itemID = item.itemID;
        this.subtype = subtype;
    }
}
