// Stand-in for Apotheosis's EnchantingStatRegistry.
package dev.shadowsoffire.apotheosis.ench.table;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class EnchantingStatRegistry {
    public static final EnchantingStatRegistry INSTANCE = new EnchantingStatRegistry();

    private final Map<Block, Stats> statsPerBlock = new HashMap<>();

    /**
     * Apotheosis's Stats also holds quanta, arcana and other values.
     */
    public record Stats(float eterna) {
    }
}
