// Stand-in for what the device has before the app's process starts: its keystore provider. A
// Robolectric lifecycle plugin (META-INF/services in src/test/resources) installs it.
package stub.device;

import java.security.Security;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Map;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowView;

public final class DeviceEnvironment implements TestEnvironmentLifecyclePlugin {
    /** The first uncaught exception of the running test's app, thrown by AppRun's next step. */
    private static volatile RuntimeException crash;

    @Override
    public void onSetupApplicationState() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new DeviceKeyStore());
        crash = null;
        // The device binds the app's own services for real: each bindService creates the service and hands its
        // onBind(the intent as sent) to the connection (Firebase sessions' messenger travels in that intent's extras).
        System.setProperty("robolectric.bindRealServices", "true");
        // The device's last-resort handler: an uncaught exception of any thread ends the app's process, so here it
        // ends the test that runs. It is kept for AppRun's next step and handed to Robolectric's list of other
        // threads' errors, which it throws when the test ends (a test whose last step came before it fails too).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (hostOnly(e)) {
                System.err.println("HOST EXCEPTION (let pass: the JVM's RuleBasedCollator starts from an empty table, "
                    + "Android's from the root collation): " + e);
                return;
            }
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            e.printStackTrace();
            RuntimeException end = new RuntimeException("FATAL EXCEPTION: " + thread.getName(), e);
            if (crash == null) crash = end;
            try {
                java.lang.reflect.Field f = ShadowView.class.getDeclaredField("threadErrors");
                f.setAccessible(true);
                @SuppressWarnings("unchecked") Map<String, RuntimeException> errors = (Map<String, RuntimeException>) f.get(null);
                synchronized (errors) { errors.put(thread.getName() + " " + System.identityHashCode(e), end); }
            } catch (ReflectiveOperationException x) { throw new LinkageError("Robolectric's thread errors", x); }
        });
    }

    /**
     * The one host case let pass: ContactRepository.sortedByRuleCollator's rule resets at "а", which Android's
     * RuleBasedCollator (starting from the root collation) knows and the JVM's (starting from an empty table) does not.
     */
    private static boolean hostOnly(Throwable e) {
        return e instanceof ParseException && String.valueOf(e.getMessage()).startsWith("couldn't find: &")
            && Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("sortedByRuleCollator")
                && f.getClassName().equals("tj.alif.mobi.repositories.contacts.ContactRepository"));
    }

    /** Throws the app's uncaught exception, if it had one since the test began (a new one: Robolectric throws its own). */
    public static void throwCrash() {
        RuntimeException e = crash;
        if (e != null) throw new IllegalStateException("the app crashed", e.getCause());
    }
}
