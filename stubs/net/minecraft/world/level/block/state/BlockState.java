// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.extensions.IForgeBlockState;

public class BlockState implements IForgeBlockState {
    private final Block block;

    /**
     * Holds only the block; Minecraft's BlockState constructor also takes the state's property
     * values and a codec.
     */
    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }
}
