// Stand-in for Minecraft's BuiltInRegistries: the bootstrap runs the loaders.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class BuiltInRegistries {
    private static final Map<ResourceLocation, Supplier<?>> f_256751_ = new LinkedHashMap<>();

    public static void m_257498_() {
        f_256751_.values().forEach(Supplier::get);
    }
}
