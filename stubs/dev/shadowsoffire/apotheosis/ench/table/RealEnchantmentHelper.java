// Stand-in for Apotheosis's RealEnchantmentHelper: its own cost rule.
package dev.shadowsoffire.apotheosis.ench.table;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class RealEnchantmentHelper {
    public static int getEnchantmentCost(RandomSource rand, int num, float eterna, ItemStack stack) {
        // Ignores rand and stack; Apotheosis rolls the cost randomly.
        return Math.round(eterna * 2 * (num + 1) / 3);
    }
}
