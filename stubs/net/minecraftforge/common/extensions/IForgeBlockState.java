// Stand-in for Forge's IForgeBlockState.
package net.minecraftforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public interface IForgeBlockState {
    /**
     * Always 0 here, ignoring the block; Forge's version asks the state's block for its bonus.
     */
    default float getEnchantPowerBonus(LevelReader level, BlockPos pos) {
        return 0;
    }
}
