// Stand-in for Apotheosis's EnchantmentInfo.
package dev.shadowsoffire.apotheosis.ench;

public record EnchantmentInfo(int getMaxLevel, boolean isDiscoverable, boolean isTradeable, boolean isTreasure) {
}
