// Stand-in for Apotheosis's EnchModule: the enchantments' info.
package dev.shadowsoffire.apotheosis.ench;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

public class EnchModule {
    public static final Map<Enchantment, EnchantmentInfo> ENCHANTMENT_INFO = new HashMap<>();
}
