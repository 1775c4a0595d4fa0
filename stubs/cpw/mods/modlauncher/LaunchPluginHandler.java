// Stand-in for modlauncher's LaunchPluginHandler: the table of launch plugins.
package cpw.mods.modlauncher;

import cpw.mods.modlauncher.serviceapi.ILaunchPluginService;

import java.util.LinkedHashMap;
import java.util.Map;

public class LaunchPluginHandler {
    final Map<String, ILaunchPluginService> plugins = new LinkedHashMap<>();
}
