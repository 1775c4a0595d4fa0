// Stand-in for Minecraft's LootBonusEnchantment (fortune, looting).
package net.minecraft.world.item.enchantment;

public class LootBonusEnchantment extends Enchantment {
    @Override
    public int m_6586_() {
        return 3;
    }
}
