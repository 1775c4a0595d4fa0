// Stand-in for modlauncher's ILaunchPluginService.
package cpw.mods.modlauncher.serviceapi;

import java.util.EnumSet;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

public interface ILaunchPluginService {
    enum Phase { BEFORE, AFTER }

    EnumSet<Phase> handlesClass(Type classType, boolean isEmpty);

    int processClassWithFlags(Phase phase, ClassNode classNode, Type classType, String reason);
}
