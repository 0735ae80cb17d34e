// Stand-in for the game's enchantment: a small table of a few, each a name key and a highest level.
package net.minecraft;

public class Enchantment {
    public static final Enchantment[] enchantmentsList = {new Enchantment("damage.all", 5), new Enchantment("durability", 3),
            new Enchantment("lootBonus", 3), new Enchantment("fire", 2)};
    private final String name;
    final int maxLevel;

    Enchantment(String name, int maxLevel) {
        this.name = name;
        this.maxLevel = maxLevel;
    }

    public String getName() {
        return "enchantment." + name;
    }

    @Override
    public String toString() {
        return StatCollector.translateToLocal(getName());
    }
}
