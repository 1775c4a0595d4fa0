/*
 * Holds the fallback enchantment properties that EnchantmentMixin uses when Apotheosis has no
 * info: these base values, or a subclass's own overrides once the launch plugin has renamed them
 * to these names.
 */
package garmetec.apothic_enchanting_vanilla_integration;

import dev.shadowsoffire.apotheosis.ench.EnchModule;
import dev.shadowsoffire.apotheosis.ench.EnchantmentInfo;

import net.minecraft.world.item.enchantment.Enchantment;

public interface EnchantmentDefaults {
    default EnchantmentInfo 信息() {
        // The cast holds only because EnchantmentMixin makes Enchantment implement this interface;
        // callers treat a null result as no registered info.
        return EnchModule.ENCHANTMENT_INFO.get((Enchantment) this);
    }

    default int 最大等级() {
        return 1;
    }

    default boolean 可发掘() {
        return true;
    }

    default boolean 可交易() {
        return true;
    }

    default boolean 仅宝藏() {
        return false;
    }
}
