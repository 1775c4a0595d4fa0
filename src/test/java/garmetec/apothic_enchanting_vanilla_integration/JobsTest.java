/*
 * Checks that, once GameSession has booted the game, enchantment levels, table cost and block
 * power follow Apotheosis, and that setup has cleared the plugin's entry.
 */
package garmetec.apothic_enchanting_vanilla_integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.shadowsoffire.apotheosis.ench.EnchModule;
import dev.shadowsoffire.apotheosis.ench.EnchantmentInfo;
import dev.shadowsoffire.apotheosis.ench.table.EnchantingStatRegistry;
import dev.shadowsoffire.apotheosis.ench.table.RealEnchantmentHelper;
import garmetec.apothic_enchanting_vanilla_integration.mixin.EnchantingStatRegistryAccessor;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.Test;

class JobsTest {
    @Mod("other_mod")
    public static class OtherMod {
        static Frost frost;

        public OtherMod() {
            frost = new Frost();
        }
    }

    static class ModdedEnchantment extends Enchantment {
    }

    static class Frost extends ModdedEnchantment {
        public int getMaxLevel() {
            return 5;
        }

        public int isTreasureOnly() {
            return 2;
        }
    }

    @Test
    void vanillaEnchantmentsFollowApotheosis() {
        assertEquals(3, Enchantments.f_44987_.m_6586_());
        // The entry's first value, 7, replaces the 3 seen just above; the entry stays in the
        // shared map for later tests.
        EnchModule.ENCHANTMENT_INFO.put(Enchantments.f_44987_, new EnchantmentInfo(7, false, true, true));
        assertEquals(7, Enchantments.f_44987_.m_6586_());
    }

    @Test
    void moddedEnchantmentsFollowApotheosis() {
        // Frost declares getMaxLevel, not m_6586_, yet the test expects m_6586_ to give that 5.
        assertEquals(5, OtherMod.frost.m_6586_());
        assertEquals(2, OtherMod.frost.isTreasureOnly());
    }

    @Test
    void tableCostIsApotheosis() {
        // For num 0 and 12, Apotheosis gives round(12*2*1/3) = 8 and the vanilla formula gives
        // 12*1/3 = 4, so a pass means the vanilla call yields 8.
        assertEquals(RealEnchantmentHelper.getEnchantmentCost(null, 0, 12, null), EnchantmentHelper.m_220287_(null, 0, 12, null));
    }

    @Test
    void enchantingPowerIsEterna() {
        Block shelf = new Block(1), plain = new Block(0.5f);
        ((EnchantingStatRegistryAccessor) EnchantingStatRegistry.INSTANCE).statsPerBlock().put(shelf, new EnchantingStatRegistry.Stats(4));
        // shelf has eterna 4 registered, so 4 is expected rather than its own 1; plain has no
        // entry and keeps its own 0.5.
        assertEquals(4, new BlockState(shelf).getEnchantPowerBonus(null, null));
        assertEquals(0.5f, new BlockState(plain).getEnchantPowerBonus(null, null));
    }

    @Test
    void setupRemovesThePlugin() {
        assertFalse(EnchantmentLaunchPlugin.服务表.containsKey(EnchantmentLaunchPlugin.MODID));
    }
}
