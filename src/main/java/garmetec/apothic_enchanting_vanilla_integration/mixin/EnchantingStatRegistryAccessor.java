/*
 * Exposes Apotheosis's private per-block stats map through an accessor; remap is off because the
 * target is not a Minecraft class.
 */
package garmetec.apothic_enchanting_vanilla_integration.mixin;

import dev.shadowsoffire.apotheosis.ench.table.EnchantingStatRegistry;

import java.util.Map;

import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = EnchantingStatRegistry.class, remap = false)
public interface EnchantingStatRegistryAccessor {
    @Accessor("statsPerBlock") Map<Block, EnchantingStatRegistry.Stats> statsPerBlock();
}
