/*
 * Replaces the vanilla enchanting-table cost method outright. Every call passes the same random
 * source, slot index, bookshelf count and stack on to Apotheosis's RealEnchantmentHelper.
 */
package garmetec.apothic_enchanting_vanilla_integration.mixin;

import dev.shadowsoffire.apotheosis.ench.table.RealEnchantmentHelper;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(EnchantmentHelper.class)
public class EnchantmentHelperMixin {
    @Overwrite
    public static int m_220287_(RandomSource rand, int slotIndex, int bookshelves, ItemStack stack) {
        return RealEnchantmentHelper.getEnchantmentCost(rand, slotIndex, bookshelves, stack);
    }
}
