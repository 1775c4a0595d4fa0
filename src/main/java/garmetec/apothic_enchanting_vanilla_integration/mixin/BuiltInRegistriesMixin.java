/*
 * Runs at the end of BuiltInRegistries' static initialiser and puts a loader for the enchantment
 * registry key into the private map f_256751_. When that loader runs, it registers a new
 * EnchantmentLaunchPlugin, reads a field of Enchantments so that class and its enchantment classes
 * load, and only then sets 禁用. The order matters: the plugin must be in the table before those
 * classes load so the name rule renames them, and setting 禁用 afterwards ends that rule for later
 * classes.
 */
package garmetec.apothic_enchanting_vanilla_integration.mixin;

import garmetec.apothic_enchanting_vanilla_integration.EnchantmentLaunchPlugin;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BuiltInRegistries.class)
public class BuiltInRegistriesMixin {
    @Final @Shadow private static Map<ResourceLocation, Supplier<?>> f_256751_;

    @Inject(
            method = "<clinit>",
            at = @At("TAIL")
    )
    private static void clinit(CallbackInfo ci) {
        // Map.put replaces any loader already stored under this key; the supplier's return value
        // is the enchantment read from Enchantments.
        f_256751_.put(Registries.f_256762_.m_135782_(), (Supplier<Enchantment>) () -> {
            // 在这里注册启动插件
            EnchantmentLaunchPlugin launchPlugin = new EnchantmentLaunchPlugin();
            EnchantmentLaunchPlugin.服务表.put(launchPlugin.name(), launchPlugin);
            Enchantment fortune = Enchantments.f_44987_;
            launchPlugin.禁用 = true;
            return fortune;
        });
    }
}
