// Stand-in for Forge's ModFileScanData: each scanned class and its parent.
package net.minecraftforge.forgespi.language;

import java.util.Set;

import org.objectweb.asm.Type;

public record ModFileScanData(Set<ClassData> getClasses) {
    public record ClassData(Type clazz, Type parent) {
    }
}
