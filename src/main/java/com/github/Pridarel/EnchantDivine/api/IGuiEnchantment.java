/*
 * Lets packet handling hand the server's enchanting seed to the enchantment screen.
 */
package com.github.Pridarel.EnchantDivine.api;

public interface IGuiEnchantment {
    public void medMod$setEnchantSeed(long seed);
}
