// Stand-in for the game's enchanting table: one slot, and three levels drawn from rand for its item.
package net.minecraft;

import java.util.Random;

public class ContainerEnchantment extends Container {
    private Random rand = new Random();
    public int[] enchantLevels = new int[3];
    public IInventory tableInventory = new IInventory() {
        private ItemStack stack;

        public ItemStack getStackInSlot(int slot) {
            return stack;
        }

        public void setInventorySlotContents(int slot, ItemStack stack) {
            this.stack = stack;
            onCraftMatrixChanged(this);
        }
    };

    public ContainerEnchantment(EntityPlayer player) {
        super(player);
    }

    public void onCraftMatrixChanged(IInventory inventory) {
        ItemStack stack = inventory.getStackInSlot(0);
        for (int slot = 0; slot < 3; slot++) {
            enchantLevels[slot] = stack == null ? 0 : 1 + 8 * slot + rand.nextInt(8);
        }
        detectAndSendChanges();
    }
}
