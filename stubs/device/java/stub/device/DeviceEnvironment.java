// Stand-in for what the device has before the app's process starts: its keystore provider. A
// Robolectric lifecycle plugin (META-INF/services in src/test/resources) installs it.
package stub.device;

import java.security.Security;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class DeviceEnvironment implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new DeviceKeyStore());
        // The device's last-resort handler reports a thread's uncaught exception (its process would
        // then die; here the test that caused it sees the report instead of a silent exit).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            e.printStackTrace();
        });
    }
}
