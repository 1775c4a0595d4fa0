// Stand-in for modlauncher's ILaunchPluginService.
package cpw.mods.modlauncher.serviceapi;

import java.util.EnumSet;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

/**
 * Modlauncher's interface also requires name(), which is absent here.
 */
public interface ILaunchPluginService {
    enum Phase { BEFORE, AFTER }
    interface ComputeFlags { int NO_REWRITE = 0, SIMPLE_REWRITE = 0x100; }

    EnumSet<Phase> handlesClass(Type classType, boolean isEmpty);

    int processClassWithFlags(Phase phase, ClassNode classNode, Type classType, String reason);
}
