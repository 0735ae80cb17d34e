// Stand-in for the game's enchantment with its level.
package net.minecraft;

public class EnchantmentData {
    public final Enchantment enchantmentobj;
    public final int enchantmentLevel;

    public EnchantmentData(Enchantment enchantment, int level) {
        enchantmentobj = enchantment;
        enchantmentLevel = level;
    }
}
