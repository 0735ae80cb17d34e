// Stand-in for the game's enchanting screen: each slot's galaxy text and level, dimmed if too dear.
package net.minecraft;

import java.util.List;

public class GuiEnchantment extends GuiContainer {
    ItemStack theItemStack;
    private ContainerEnchantment containerEnchantment;

    public GuiEnchantment(ContainerEnchantment container) {
        super(container);
        containerEnchantment = container;
    }

    public void updateScreen() {
        theItemStack = containerEnchantment.tableInventory.getStackInSlot(0);
    }

    public void drawGuiContainerBackgroundLayer(float par1, int par2, int par3) {
        int j = (width - 176) / 2;
        int k = (height - 166) / 2;
        ScaledResolution scaledresolution = new ScaledResolution();
        // the mod captures all these locals, in this order
        float f1 = par1, f2 = 0, f3 = 0, f4 = 0, f5 = 0;
        List<String> list = List.of();
        for (int i1 = 0; i1 < 3; ++i1) {
            String s1 = "" + containerEnchantment.enchantLevels[i1];
            int l1 = containerEnchantment.enchantLevels[i1];
            int i2 = 0x685E4A;
            if (l1 == 0) {
                continue;
            }
            String s2 = "galaxy text " + (i1 + 1);
            FontRenderer fontRenderer = this.fontRenderer;
            if (l1 > containerEnchantment.player.experienceLevel) {
                fontRenderer.drawSplitString(s2, j + 62, k + 16 + 19 * i1, 108, i2);
                fontRenderer.drawStringWithShadow(s1, j + 160, k + 25 + 19 * i1, i2);
            } else {
                int i5 = j + 62;
                int j5 = k + 16 + 19 * i1;
                int k5 = 0x80FF20;
                fontRenderer.drawSplitString(s2, i5, j5, 108, k5);
                fontRenderer.drawStringWithShadow(s1, i5 + 98, j5 + 9, k5);
            }
        }
    }
}
