// Stand-in for Minecraft's EnchantmentHelper: a vanilla-like cost.
package net.minecraft.world.item.enchantment;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * Ignores rand and stack; Minecraft's version adds random amounts and gives 0 for items that
     * can't be enchanted.
     */
    public static int m_220287_(RandomSource rand, int slotIndex, int bookshelves, ItemStack stack) {
        return Math.max(1, Math.min(bookshelves, 15) * (slotIndex + 1) / 3);
    }
}
