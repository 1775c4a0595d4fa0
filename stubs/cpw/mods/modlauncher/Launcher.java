// Stand-in for modlauncher's Launcher: the game layer's class loader; starts Mixin, the game and the mods.
package cpw.mods.modlauncher;

import cpw.mods.modlauncher.serviceapi.ILaunchPluginService;
import cpw.mods.modlauncher.serviceapi.ILaunchPluginService.Phase;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Unlike modlauncher's Launcher, which is not a class loader, this stub extends ClassLoader and
 * defines the matching game and mod classes itself after Mixin transforms them.
 */
public class Launcher extends ClassLoader {
    public static Launcher INSTANCE;

    private final LaunchPluginHandler launchPlugins = new LaunchPluginHandler();
    private final IMixinTransformer transformer = LauncherMixinService.transformer();

    private Launcher() {
        super(Launcher.class.getClassLoader());
    }

    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) Mixins.addConfigurations(configs.split(","));
            }
        }
        INSTANCE = new Launcher();
        INSTANCE.loadClass("net.minecraft.core.registries.BuiltInRegistries").getMethod("m_257498_").invoke(null);
        Set<ModFileScanData.ClassData> classes = new HashSet<>();
        List<String> modNames = new ArrayList<>();
        for (URL url : Collections.list(INSTANCE.getResources(""))) {
            if (!url.getProtocol().equals("file")) continue;
            try (Stream<Path> files = Files.walk(Path.of(url.toURI()))) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    classes.add(new ModFileScanData.ClassData(Type.getObjectType(node.name), Type.getObjectType(node.superName)));
                    if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals(Type.getDescriptor(Mod.class)))) {
                        modNames.add(node.name.replace('/', '.'));
                    }
                }
            }
        }
        ModList.of(List.of(new ModFileScanData(classes)));
        FMLCommonSetupEvent event = new FMLCommonSetupEvent(new CompletableFuture<>());
        for (String name : modNames) {
            Class<?> mod = INSTANCE.loadClass(name);
            System.out.println("Constructing mod " + mod.getAnnotation(Mod.class).value());
            mod.getConstructor().newInstance();
            for (Method method : mod.getMethods()) {
                // Static @SubscribeEvent methods of @Mod.EventBusSubscriber classes get the setup
                // event by direct call, with no event bus and no check of the event type, unlike
                // Forge.
                if (mod.isAnnotationPresent(Mod.EventBusSubscriber.class) && method.isAnnotationPresent(SubscribeEvent.class)) method.invoke(null, event);
            }
        }
        event.setup().complete(null);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.minecraftforge\\.common|dev\\.shadowsoffire|garmetec)\\..*")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, 0);
                Type type = Type.getObjectType(node.name);
                for (ILaunchPluginService plugin : launchPlugins.plugins.values()) {
                    if (plugin.handlesClass(type, false).contains(Phase.BEFORE)) plugin.processClassWithFlags(Phase.BEFORE, node, type, "classloading");
                }
                ClassWriter writer = new ClassWriter(0);
                node.accept(writer);
                byte[] bytes = transformer.transformClassBytes(name, name, writer.toByteArray());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
