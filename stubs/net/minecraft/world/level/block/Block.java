// Stand-in for Minecraft's Block, with Forge's power bonus.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float enchantPowerBonus;

    /**
     * Takes the power bonus itself, whereas Minecraft's Block constructor takes block properties
     * instead.
     */
    public Block(float enchantPowerBonus) {
        this.enchantPowerBonus = enchantPowerBonus;
    }

    public float getEnchantPowerBonus(BlockState state, LevelReader level, BlockPos pos) {
        return enchantPowerBonus;
    }
}
