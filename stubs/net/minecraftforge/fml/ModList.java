// Stand-in for Forge's ModList: the mods' scan data, once found.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.forgespi.language.ModFileScanData;

public record ModList(List<ModFileScanData> getAllScanData) {
    private static ModList instance;

    public static ModList of(List<ModFileScanData> scanData) {
        return instance = new ModList(scanData);
    }

    public static ModList get() {
        return instance;
    }
}
