// Stand-in for what the device has before the app's process starts: its keystore provider. A
// Robolectric lifecycle plugin (META-INF/services in src/test/resources) installs it.
package stub.device;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Security;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowView;

public final class DeviceEnvironment implements TestEnvironmentLifecyclePlugin {
    /** The first uncaught exception of the running test's app, thrown by AppRun's next step. */
    private static volatile RuntimeException crash;

    /**
     * The app's process-wide state: the static fields of these classes (its flags, cached settings and config, the
     * alert it shows, the event buses' last values and observers; AppCompat's night mode, app locales and activities). On a device each app run starts in a new process,
     * where they hold their declared values; here the tests of a JVM share them (test classes share the JVMs), so
     * each test's app starts with them as the JVM's first test found them.
     */
    private static final String[] PROCESS_STATE = {
        "tj.alif.mobi.common.AlifAlert", "tj.alif.mobi.core.ui.alert.AlifAlert", "tj.alif.mobi.common.Popups",
        "tj.alif.mobi.utils.Utils", "tj.alif.mobi.core.common.utils.Utils",
        "tj.alif.mobi.core.common.helpers.constants.SettingsHelper", "tj.alif.mobi.core.common.utils.EventBus",
        "tj.alif.mobi.core.model.utils.LiveBus", "tj.alif.mobi.domain.data.config.ConfigRepositoryImplKt",
        "tj.alif.mobi.repositories.history.HistoryRepositoryKt", "tj.alif.mobi.salom.data.remote.SalomRepositoryImplKt",
        "tj.alif.mobi.adapters.BalanceAdapter", "tj.alif.mobi.core.common.service.PinCodeScreenServiceKtKt",
        "uz.myid.android.sdk.SdkSettings", "androidx.appcompat.app.AppCompatDelegate",
    };
    /** Each field's declared value (a live value's data and version; a container's contents). */
    private static Map<Field, Object> declared;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void freshProcessState() throws ReflectiveOperationException {
        Field data = LiveData.class.getDeclaredField("mData"), version = LiveData.class.getDeclaredField("mVersion"),
            observers = LiveData.class.getDeclaredField("mObservers"), active = LiveData.class.getDeclaredField("mActiveCount");
        for (Field f : new Field[] {data, version, observers, active}) f.setAccessible(true);
        if (declared == null) {
            declared = new LinkedHashMap<>();
            for (String name : PROCESS_STATE) for (Field f : Class.forName(name, true, DeviceEnvironment.class.getClassLoader()).getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.getName().equals("INSTANCE") || f.getName().equals("Companion")) continue;
                f.setAccessible(true);
                Object v = f.get(null);
                if (!Modifier.isFinal(f.getModifiers())) declared.put(f, v);
                else if (v instanceof LiveData) declared.put(f, new Object[] {data.get(v), version.get(v)});
                else if (v instanceof MutableStateFlow) declared.put(f, ((MutableStateFlow) v).getValue());
                else if (v instanceof Map) declared.put(f, new LinkedHashMap((Map) v));
                else if (v instanceof Collection) declared.put(f, new ArrayList((Collection) v));
            }
            return;
        }
        for (Map.Entry<Field, Object> e : declared.entrySet()) {
            Field f = e.getKey();
            if (!Modifier.isFinal(f.getModifiers())) { f.set(null, e.getValue()); continue; }
            Object v = f.get(null);
            if (v instanceof LiveData) {
                data.set(v, ((Object[]) e.getValue())[0]);
                version.set(v, ((Object[]) e.getValue())[1]);
                observers.set(v, new SafeIterableMap<>());
                active.set(v, 0);
            } else if (v instanceof MutableStateFlow) ((MutableStateFlow) v).setValue(e.getValue());
            else if (v instanceof Map) { ((Map) v).clear(); ((Map) v).putAll((Map) e.getValue()); }
            else { ((Collection) v).clear(); ((Collection) v).addAll((Collection) e.getValue()); }
        }
    }

    @Override
    public void onSetupApplicationState() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new DeviceKeyStore());
        crash = null;
        try { freshProcessState(); } catch (ReflectiveOperationException e) { throw new LinkageError("the app's process-wide state", e); }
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
