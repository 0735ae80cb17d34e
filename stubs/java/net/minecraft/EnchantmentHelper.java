// Stand-in for the game's enchanting rules: draws from rand which enchantments a table level yields.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EnchantmentHelper {
    public static List<EnchantmentData> buildEnchantmentList(Random rand, ItemStack stack, int level) {
        if (level < 1) {
            return null;
        }
        List<Enchantment> pool = new ArrayList<>(List.of(Enchantment.enchantmentsList));
        List<EnchantmentData> list = new ArrayList<>();
        for (int chance = level; !pool.isEmpty() && (list.isEmpty() || rand.nextInt(50) < chance); chance /= 2) {
            Enchantment enchantment = pool.remove((level + rand.nextInt(pool.size())) % pool.size());
            list.add(new EnchantmentData(enchantment, Math.min(enchantment.maxLevel, 1 + rand.nextInt(1 + level / 8))));
        }
        return list;
    }
}
