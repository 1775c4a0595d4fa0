// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

/**
 * Has no constructor arguments; Minecraft's Enchantment constructor takes a rarity, a category and
 * equipment slots.
 */
public abstract class Enchantment {
    public int m_6586_() {
        return 1;
    }

    public boolean m_6592_() {
        return true;
    }

    public boolean m_6594_() {
        return true;
    }

    public boolean m_6591_() {
        return false;
    }
}
