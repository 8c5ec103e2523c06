package tj.alif.mobi

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.home.HomeActivity

// The profile menu's settings screens against the stand-in server. One class per case: each class runs in
// a JVM of its own (a fresh process).

/** Taps and waits on the profile screens. */
private object Settings {
    val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    fun nodes() = AppRun.windows().flatMap { AppRun.nodes(it) }

    /** The switch beside the title [title] (a row's switch and title are siblings). */
    fun switchOf(title: String): SemanticsNode? {
        val label = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true } ?: return null
        return nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minByOrNull { abs(it.boundsInRoot.center.y - label.boundsInRoot.center.y) }
    }

    fun isOn(title: String) = switchOf(title)!!.config[SemanticsProperties.ToggleableState] == ToggleableState.On

    fun toggle(title: String) {
        switchOf(title)!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    /** Signs in, opens the profile menu from the home avatar and taps the menu item [item]. */
    fun openMenuItem(phone: String, item: Int) = AppRun.signedIn(phone, "Nodira").also { activity ->
        AppRun.tap("Nodira")
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(item))
    }
}

/** The theme screen stores and applies the mode, and sends the chosen background to the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsThemeTest {
    @Test
    fun themeModeAndBackgroundAreStoredAndSent() = with(Settings) {
        val activity = openMenuItem("992900000530", R.string.settings_dark_mode)
        AppRun.tap(activity.getString(R.string.theme_light))
        AppRun.waitFor("light mode") { prefs.darkMode == 2 }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        // the second background: the pager turned to it, then "apply"
        AppRun.waitFor("the backgrounds") { nodes().any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        AppRun.tap(activity.getString(R.string.main_theme_apply))
        val user = AppRun.server.state().createUser("992900000530", 1)
        AppRun.waitFor("the theme on the server") { user.config["themes"] != null }
        assertEquals(true, (user.config["themes"] as Map<*, *>)["darkUrl"].toString().endsWith("bg_dark_2.png"))
    }
}

/** The notification switches show the server's settings; each toggle changes its own one there. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsNotificationsTest {
    @Test
    fun notificationSwitchesShowAndChangeTheServersSettings() = with(Settings) {
        val user = AppRun.server.state().createUser("992900000531", 1)
        user.config["pushEnabled"] = false
        user.config["pushFromFriend"] = true
        val activity = openMenuItem("992900000531", R.string.news_notification)
        val push = activity.getString(R.string.settings_push_notifications)
        val contacts = activity.getString(R.string.settings_joining_contact)
        AppRun.waitFor("the switches") { switchOf(push) != null }
        assertEquals(false, isOn(push))
        assertEquals(true, isOn(contacts))

        toggle(push)
        AppRun.waitFor("push on") { isOn(push) }
        assertEquals(true, user.config["pushEnabled"])
        toggle(contacts)
        AppRun.waitFor("contacts off") { !isOn(contacts) }
        assertEquals(false, user.config["pushFromFriend"])
        assertEquals(true, user.config["pushEnabled"])
    }
}

/** The privacy screen's hide-balance switch is stored on the device (the code sends it nowhere). */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsPrivacyTest {
    @Test
    fun privacyHideBalanceIsStored() = with(Settings) {
        val activity = openMenuItem("992900000532", R.string.safety)
        val hide = activity.getString(R.string.settings_hide_balance)
        AppRun.waitFor("the switches") { switchOf(hide) != null }
        println("PRIVACY: ${AppRun.texts(activity)}")
        assertEquals(false, isOn(hide))
        toggle(hide)
        AppRun.waitFor("hidden") { isOn(hide) }
        assertEquals(true, prefs.isShowCardsBalance)
    }
}

/** The language picked in the menu's sheet is stored and applied to the activity's resources. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsLanguageTest {
    @Test
    fun languageChosenInTheMenuIsStoredAndApplied() = with(Settings) {
        val activity = openMenuItem("992900000533", R.string.settings_change_lan)
        AppRun.tap(activity.getString(R.string.russian))
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        assertEquals("ru", prefs.selectedLanguage)
        assertEquals("ru", activity.resources.configuration.locales[0].language)
    }
}

/** Dark picked on the theme screen recreates the live activity, home's, in the night mode; the splash that
 * finished at the start is not made again. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsDarkThemeTest {
    @Test
    fun darkThemeRecreatesOnlyHomeInTheNightMode() = with(Settings) {
        val activity = openMenuItem("992900000534", R.string.settings_dark_mode)
        val created = mutableListOf<Activity>()
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { created += a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        try {
            AppRun.tap(activity.getString(R.string.theme_dark))
        } catch (e: NullPointerException) {
            // Robolectric's recreate ends by giving the new window focus, which needs a drawn frame (see SettingsLanguageTest)
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        AppRun.waitFor("dark mode") { prefs.darkMode == 1 && created.isNotEmpty() }
        assertEquals(listOf(HomeActivity::class.java), created.map { it.javaClass })
        val home = created.single() as FragmentActivity
        assertTrue(activity.isDestroyed)
        assertEquals(Lifecycle.State.RESUMED, home.lifecycle.currentState)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, home.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
