// Stand-in for Minecraft's Registries: the enchantment registry's key.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceKey<?> f_256762_ = new ResourceKey<>(new ResourceLocation("minecraft", "enchantment"));
}
