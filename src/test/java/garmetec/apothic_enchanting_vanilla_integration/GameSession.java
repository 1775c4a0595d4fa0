/*
 * Boots the game once when JUnit opens its session, then makes the launcher this thread's context
 * class loader for the tests.
 */
package garmetec.apothic_enchanting_vanilla_integration;

import cpw.mods.modlauncher.Launcher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class GameSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // Rethrown unchecked, because the listener method may not declare checked exceptions.
            Launcher.main(new String[0]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Thread.currentThread().setContextClassLoader(Launcher.INSTANCE);
    }
}
