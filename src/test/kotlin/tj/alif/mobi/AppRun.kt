package tj.alif.mobi

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pinCode
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration
import stub.device.DeviceEnvironment
import stub.server.StandInServer
import tj.alif.mobi.registration.PhoneNumberFragment

/** Starts the app as a device would (the manifest's launcher activity) against the stand-in server. */
object AppRun {
    val server: StandInServer by lazy { StandInServer().also { it.start(0); it.pointAppHere() } }

    /** Installs the manifest's content providers, as the device does when the process starts. */
    private fun installProviders(app: android.app.Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /**
     * Robolectric empties the main looper and makes a new choreographer between the tests of a JVM, but Compose's UI
     * dispatcher for the main thread lives on: it keeps the old choreographer, and a run or frame of it that was dropped
     * with the old queue leaves its "scheduled" flag set, so the next app run in the JVM never recomposes. A new process
     * has a fresh one: the main one is given the new choreographer and told that nothing of it is scheduled any more.
     */
    private fun freshComposeDispatchers() {
        val type = androidx.compose.ui.platform.AndroidUiDispatcher::class.java
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        (field(type, "currentThread").get(null) as ThreadLocal<*>).remove()
        val main = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]
            as androidx.compose.ui.platform.AndroidUiDispatcher
        val choreographer = android.view.Choreographer.getInstance()
        field(type, "choreographer").set(main, choreographer)
        field(main.frameClock.javaClass, "choreographer").set(main.frameClock, choreographer)
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) field(type, flag).setBoolean(main, false)
        main.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
    }

    /** The activities the last launch left running. */
    private val lastRun = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /**
     * Ends the last launch's activities, as the end of its process would. Robolectric keeps them (their view models,
     * compositions and their application's network stack) alive into the next test of the JVM: there the last run's
     * home refreshed its cards with the new run's prefs before its sign-in stored a token, and the 401s that came back
     * after it was stored broadcast MOBI_LOG_OUT, which signed the new run out.
     */
    private fun endLastRun() {
        lastRun.asReversed().filterNot { it.get().isDestroyed }.forEach { c ->
            // the old run's receivers and its looper's barriers went with Robolectric's reset: an onDestroy that
            // unregisters its own receiver, or a dialog whose window is torn down, finds none. One the home button stopped
            // is not paused again: ProcessLifecycleOwner's count of resumed activities would go below zero, and in the next
            // run the process, back in the foreground, would still count as paused and stop with no delay.
            try { (if (c in inBackground) c else c.pause().stop()).destroy() } catch (e: RuntimeException) {
                val m = e.message.orEmpty()
                if (!m.startsWith("Receiver not registered") && "barrier token" !in m) throw e
            }
        }
        lastRun.clear()
        inBackground.clear()
    }

    /** Launches the launcher activity and follows the activities it starts; returns the last one. */
    fun launch(): Activity {
        endLastRun()
        server
        // Home's loading placeholders animate without end: frames are drawn only as the clock moves
        // (waitFor), so the looper can settle between steps.
        ShadowChoreographer.setPaused(true)
        // Each launch stands for a new process, where the app's process-wide flags hold their declared values.
        tj.alif.mobi.utils.Utils.isLoginFragment = true
        tj.alif.mobi.core.common.utils.Utils.isPassedPin = false
        tj.alif.mobi.core.common.utils.Utils.launch = true
        freshComposeDispatchers()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // a new process runs its startup initializers again: ProcessLifecycleOwner then watches the new application's activities
        androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        installProviders(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var started = 0
        // Follows the app's own activities; an intent for another app (a browser, settings) ends the walk.
        while (intent?.component?.packageName == app.packageName && started++ < 4) {
            val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(cls, intent).setup()
            activity = controller.get()
            idle()
            intent = shadowOf(activity).nextStartedActivity
            // An activity that finished on its way to the next one goes, as on a device (a configuration change, such
            // as the theme, would otherwise recreate it too).
            if (activity.isFinishing && intent?.component?.packageName == app.packageName) controller.pause().stop().destroy()
            else lastRun += controller
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the first frames
        return activity!!
    }

    /** The last launch's activities that the home button stopped. */
    private val inBackground = mutableSetOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** The home button: the last launch's front activity is paused and stopped (the process goes to the background). */
    fun toBackground() { inBackground += lastRun.last().pause().stop(); idle() }

    /** The app's icon again: the activity the home button stopped is restarted and resumed. */
    fun toForeground() { inBackground -= lastRun.last().restart().resume(); idle() }

    /**
     * A rotation: the last launch's front activity is re-created from its saved state, and its fragments are made anew by
     * their no-argument constructors, as the system does. Robolectric's last step, the new window's focus, needs a
     * drawn frame and fails while frames wait for the clock (see SettingsLanguageTest): that step is let go.
     */
    fun recreate(): FragmentActivity {
        val controller = lastRun.last()
        try {
            controller.recreate()
        } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        idle()
        return controller.get() as FragmentActivity
    }

    fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        DeviceEnvironment.throwCrash() // an uncaught exception ends the app's run on a device, so it ends the test's
    }

    /**
     * Moves the main looper's clock (drawing frames, running delayed posts) until [done] holds; server replies come on
     * other threads. Robolectric's windows are never drawn, and Compose lays out a change that keeps a root's size
     * only when it draws: each step lays out every Compose root, as a drawn frame would. A check that throws while a
     * screen is still on its way (a fragment not attached yet) counts as not yet holding.
     * The default wait is generous: on a busy two-core machine a step that takes a second here can take twenty.
     */
    fun waitFor(what: String, seconds: Int = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        var failure: RuntimeException? = null
        val holds = { try { done() } catch (e: RuntimeException) { failure = e; false } }
        while (!layOut() || !holds()) {
            DeviceEnvironment.throwCrash()
            if (System.currentTimeMillis() >= end) throw IllegalStateException("timed out waiting for $what", failure)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        DeviceEnvironment.throwCrash()
    }

    private fun layOut(): Boolean {
        fun walk(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows().forEach { walk(it) }
        return true
    }

    /** The label of the destination the activity's nav host shows, or null. */
    fun destination(activity: Activity): String? =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
            ?.navController?.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }

    /** Every text the screen shows (its open dialogs too): TextViews and Compose text nodes, in tree order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            n.children.forEach { node(it) }
        }
        fun view(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            else if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        view(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.forEach { d -> d.dialog?.window?.decorView?.let { view(it) } }
        return out.filter { it.isNotBlank() }
    }

    /** A user the server knows, signed in on this device (stored token and PIN), past the PIN dialog on home. */
    fun signedIn(phone: String, firstName: String): FragmentActivity {
        val state = server.state()
        val user = state.createUser(phone, 1)
        user.firstName = firstName
        state.setPin(user, "2580")
        val prefs = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
        prefs.authToken = state.issueToken(user)
        prefs.countryCode = "TJ"
        prefs.pinCode = user.pinHash
        val activity = launch() as FragmentActivity
        waitFor("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") != null }
        val pin = activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") as DialogFragment
        for (key in intArrayOf(R.id.two_wrapper, R.id.five_wrapper, R.id.eight_wrapper, R.id.zero_wrapper)) {
            pin.requireView().findViewById<View>(key)!!.performClick(); idle()
        }
        waitFor("the PIN dialog to close") { activity.supportFragmentManager.findFragmentByTag("PinDialogFragment") == null }
        return activity
    }

    /**
     * A UZ user the server knows signs in on the phone screen: the number, the SMS code from the server's outbox, the
     * PIN, the fingerprint prompt answered, and lands on the UZ shell (main/MainFragment). On a device the default
     * network reaches a callback as soon as it registers; Robolectric's ConnectivityManager calls none, so the shell's
     * callback is told that the device's network is available.
     */
    fun signedInUz(phone: String, pin: String): FragmentActivity {
        val prefs = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
        prefs.countryCode = "UZ"
        prefs.loginState = "LOGIN"
        val activity = launch() as FragmentActivity
        fun fragment() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!
        fun screen() = fragment().requireView()
        fun tap(id: Int) { screen().requireViewById<View>(id).performClick(); idle() }
        waitFor("the phone screen") { (fragment() as? PhoneNumberFragment)?.currentCountry != null }
        screen().requireViewById<EditText>(R.id.phoneNumber).setText(phone.removePrefix("+998"))
        tap(R.id.agreeCheckBox)
        tap(R.id.sendOtpButton)
        waitFor("the SMS screen") { destination(activity) == "smsCodeFragment" }
        val cells = intArrayOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6)
        server.lastCode(phone)!!.forEachIndexed { k, c -> screen().requireViewById<EditText>(cells[k]).setText("$c") }
        idle()
        tap(R.id.continueBtn)
        waitFor("the PIN screen") { destination(activity) == "pinAndTouchIDFragment" }
        val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
            R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)
        pin.forEach { tap(keys[it - '0']) }
        waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitFor("the UZ shell") { destination(activity) == "homeUzFragment" }
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        waitFor("the shell's network callback") { shadowOf(cm).networkCallbacks.isNotEmpty() }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        idle()
        return activity
    }

    /** Every window's root view (the activity, Compose dialogs, popups), oldest first. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>)
    }

    /** Every fragment of [fm], child fragments too (a sheet a screen opens is its child). */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The Compose nodes of one window, in tree order. */
    fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) { out += n; n.children.forEach { node(it) } }
        fun view(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        view(root)
        return out
    }

    /** The texts of a Compose node and its children. */
    fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    /** The innermost clickable node showing [text], in the newest window that has one. */
    fun clickable(text: String): SemanticsNode? = windows().reversed().firstNotNullOfOrNull { root ->
        nodes(root).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
    }

    /** Taps the clickable showing [text] once it is on screen and enabled, as a finger on the words does. */
    fun tap(text: String) {
        var node: SemanticsNode? = null
        while (node == null || SemanticsProperties.Disabled in node.config) { // a list that refreshes may take it away again for a frame
            waitFor("'$text' on screen and enabled") { clickable(text)?.let { SemanticsProperties.Disabled !in it.config } == true }
            node = clickable(text)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
