// Stand-in for the game's inventory type.
package net.minecraft;

public interface IInventory {
    ItemStack getStackInSlot(int slot);

    void setInventorySlotContents(int slot, ItemStack stack);
}
