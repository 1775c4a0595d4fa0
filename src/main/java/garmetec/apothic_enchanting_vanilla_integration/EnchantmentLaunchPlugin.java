/*
 * A ModLauncher launch plugin and Forge mod in one class, which renames the four property methods
 * (max level, discoverable, tradeable, treasure-only) in enchantment subclasses to the names
 * EnchantmentDefaults declares, so the rewritten getters in EnchantmentMixin reach them.
 * BuiltInRegistriesMixin registers an instance by putting it into 服务表, the launcher's plugin map
 * pulled out by reflection. Before ModList exists, classes are picked by package and name. Once it
 * exists, the parent chains of all scanned mod classes are walked once and the subclasses of
 * Enchantment are cached. After common setup the plugin removes itself and drops the cache.
 */
package garmetec.apothic_enchanting_vanilla_integration;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Predicates;

import cpw.mods.modlauncher.LaunchPluginHandler;
import cpw.mods.modlauncher.Launcher;
import cpw.mods.modlauncher.serviceapi.ILaunchPluginService;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(EnchantmentLaunchPlugin.MODID)
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnchantmentLaunchPlugin implements ILaunchPluginService {
    public static final String MODID = "apothic_enchanting_vanilla_integration";

    private static final Logger LOGGER = LoggerFactory.getLogger(EnchantmentLaunchPlugin.class);

    /**
     * 注册启动插件表
     */
    public static final Map<String, ILaunchPluginService> 服务表;

    static {
        // Reads the private launchPlugins handler of Launcher.INSTANCE and then its private
        // plugins map; the map object itself is kept, so put and remove act on the launcher's own
        // table.
        try {
            Field launchPluginsField = Launcher.class.getDeclaredField("launchPlugins");
            Field pluginsField = LaunchPluginHandler.class.getDeclaredField("plugins");
            launchPluginsField.setAccessible(true);
            pluginsField.setAccessible(true);
            服务表 = (Map<String, ILaunchPluginService>) pluginsField.get(launchPluginsField.get(Launcher.INSTANCE));
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked, so the class fails to initialise
            // instead of running without the map.
            throw new RuntimeException(e);
        }
    }

    // EventBus订阅

    @SubscribeEvent
    public static void 完成(FMLCommonSetupEvent evt) {
        // Queued work runs after the parallel setup; removing the entry under MODID stops further
        // transformation, and nulling the cache lets the scan result be collected.
        evt.enqueueWork(() -> {
            服务表.remove(MODID);
            enchantmentClasses = null;
        });
    }

    // 插件实现

    public boolean 禁用;

    /**
     * This is the key used both when registering in 服务表 and when removing from it, so the two must
     * stay equal.
     */
    public String name() {
        return MODID;
    }

    private static final EnumSet<Phase> BEFORE_PHASE = EnumSet.of(Phase.BEFORE);
    private static final EnumSet<Phase> NO_PHASES = EnumSet.noneOf(Phase.class);

    /**
     * This is volatile so that a set built on one thread is seen whole by others; if two threads
     * both see null, each builds the set and the later write replaces the earlier one.
     */
    private static volatile Set<Type> enchantmentClasses = null;

    @Override
    public EnumSet<Phase> handlesClass(final Type classType, final boolean isEmpty) {
        // An empty class has no methods to rename.
        if (isEmpty) return NO_PHASES;
        // Before ModList exists, only the name rule applies, and once 禁用 is set nothing at all is
        // handled until ModList appears.
        if (ModList.get() == null) {
            if (禁用) {
                return NO_PHASES;
            }
            String className = classType.getInternalName();
            // For example, net/minecraft/world/item/enchantment/ProtectionEnchantment matches,
            // while net/minecraft/world/item/enchantment/Enchantments does not, because it ends in
            // "s".
            return className.startsWith("net/minecraft/world/item/enchantment/") && className.endsWith("Enchantment") ? BEFORE_PHASE : NO_PHASES;
        }
        // Reading the volatile field into a local means the null check and the lookup below use
        // the same set.
        Set<Type> found = enchantmentClasses;
        if (found == null) {
            found = new ObjectOpenHashSet<>();
            long startTimeMillis = System.currentTimeMillis();
            Function<ModFileScanData.ClassData, Type> parent = ModFileScanData.ClassData::parent;
            // Maps each scanned class to its parent. Classes whose parent is Object, Record, Enum
            // or null are dropped, since their chains end there anyway. When a class appears
            // twice, the first entry is kept.
            Map<Type, Type> class2parent = ModList.get().getAllScanData().stream() // List<ModFileScanData>
                    .flatMap(Functions.compose(Collection::stream, ModFileScanData::getClasses)) // Stream<ModFileScanData.ClassData>
                    .filter(Predicates.compose(Predicates.not(Predicates.or(
                            Predicates.equalTo(Type.getType(Object.class)), // 去掉Object.class
                            Predicates.equalTo(Type.getType(Record.class)), // 去掉记录类
                            Predicates.equalTo(Type.getType(Enum.class)),   // 去掉枚举类
                            Predicates.isNull() // 去掉没有父类的类
                    )), parent))
                    .collect(Collectors.toMap(ModFileScanData.ClassData::clazz, parent, (type1, type2) -> type1, Object2ObjectOpenHashMap::new));
            // Walks the parent links until Enchantment is reached or a parent is missing from the
            // map. For example, A extends B and B extends Enchantment gives A→B→Enchantment, so A
            // is added.
            for (Type type : class2parent.keySet()) {
                Type superType = type;
                while ((superType = class2parent.get(superType)) != null) {
                    if ("net/minecraft/world/item/enchantment/Enchantment".equals(superType.getInternalName())) {
                        // Classes in the vanilla enchantment package are skipped, since the name
                        // rule above covers them.
                        if (!type.getInternalName().startsWith("net/minecraft/world/item/enchantment/")) {
                            found.add(type);
                        }
                        break;
                    }
                }
            }
            LOGGER.info("找到{}个附魔类, 耗时{}ms", found.size(), System.currentTimeMillis() - startTimeMillis);
            enchantmentClasses = found;
        }
        return found.contains(classType) ? BEFORE_PHASE : NO_PHASES;
    }

    @Override
    public int processClassWithFlags(final Phase phase, final ClassNode classNode, final Type classType, final String reason) {
        boolean toWrite = false;
        for (MethodNode methodNode : classNode.methods) {
            switch (methodNode.name) {
                case "m_6586_":
                case "getMaxLevel":
                    if ("()I".equals(methodNode.desc)) {
                        methodNode.name = "最大等级";
                        toWrite = true;
                    }
                    break;
                case "m_6592_":
                case "isDiscoverable":
                    if ("()Z".equals(methodNode.desc)) {
                        methodNode.name = "可发掘";
                        toWrite = true;
                    }
                    break;
                case "m_6594_":
                case "isTradeable":
                    if ("()Z".equals(methodNode.desc)) {
                        methodNode.name = "可交易";
                        toWrite = true;
                    }
                    break;
                case "m_6591_":
                case "isTreasureOnly":
                    if ("()Z".equals(methodNode.desc)) {
                        methodNode.name = "仅宝藏";
                        toWrite = true;
                    }
                    break;
            }
        }
        return toWrite ? ComputeFlags.SIMPLE_REWRITE : ComputeFlags.NO_REWRITE;
    }
}
