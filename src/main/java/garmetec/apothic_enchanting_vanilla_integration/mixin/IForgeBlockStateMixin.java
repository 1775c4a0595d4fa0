/*
 * Replaces Forge's default enchanting-power bonus for a block state. The block is looked up in
 * Apotheosis's per-block stats, and its eterna value is returned when found; otherwise the block's
 * own getEnchantPowerBonus decides.
 */
package garmetec.apothic_enchanting_vanilla_integration.mixin;

import dev.shadowsoffire.apotheosis.ench.table.EnchantingStatRegistry;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.extensions.IForgeBlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(IForgeBlockState.class)
public interface IForgeBlockStateMixin {
    @Overwrite(remap = false)
    default float getEnchantPowerBonus(LevelReader world, BlockPos pos) {
        // The cast works because EnchantingStatRegistryAccessor is mixed into
        // EnchantingStatRegistry, and the map is read fresh on every call.
        Map<Block, EnchantingStatRegistry.Stats> statsPerBlock = ((EnchantingStatRegistryAccessor) EnchantingStatRegistry.INSTANCE).statsPerBlock();
        Block block = ((BlockState) this).m_60734_();
        EnchantingStatRegistry.Stats stats = statsPerBlock.get(block);
        // A block with stats gets its eterna no matter what its own method would return, while a
        // block with no entry keeps its own value.
        return stats == null ? block.getEnchantPowerBonus((BlockState) this, world, pos) : stats.eterna();
    }
}
