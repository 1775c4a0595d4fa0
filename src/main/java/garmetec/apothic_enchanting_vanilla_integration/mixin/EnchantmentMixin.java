/*
 * Overwrites the four Enchantment property getters to prefer the Apotheosis EnchantmentInfo and to
 * fall back to the EnchantmentDefaults methods when none exists. Because the launch plugin renames
 * subclass overrides to those fallback names, a subclass without info keeps its own value: an
 * override returning 5 for max level still yields 5.
 */
package garmetec.apothic_enchanting_vanilla_integration.mixin;

import garmetec.apothic_enchanting_vanilla_integration.EnchantmentDefaults;

import dev.shadowsoffire.apotheosis.ench.EnchantmentInfo;

import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Enchantment.class)
public class EnchantmentMixin implements EnchantmentDefaults {
    @Overwrite
    public int m_6586_() {
        EnchantmentInfo info = 信息();
        // The info is looked up again on every call, so nothing is cached here.
        return info == null ? 最大等级() : info.getMaxLevel();
    }

    @Overwrite
    public boolean m_6592_() {
        EnchantmentInfo info = 信息();
        return info == null ? 可发掘() : info.isDiscoverable();
    }

    @Overwrite
    public boolean m_6594_() {
        EnchantmentInfo info = 信息();
        return info == null ? 可交易() : info.isTradeable();
    }

    @Overwrite
    public boolean m_6591_() {
        EnchantmentInfo info = 信息();
        return info == null ? 仅宝藏() : info.isTreasure();
    }
}
