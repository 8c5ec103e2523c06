/*
 * Checks that picking Russian in the language list recreates the activity in that locale and
 * returns it to settings. A lifecycle callback records every activity created, so the one built by
 * recreation is the last entry. The pending notification data opens settings right after sign-in.
 * After the row is clicked, an idle failure in the window-focus step is swallowed. The new
 * activity must then be resumed, on settings, showing the language's name, with an ru locale.
 */
package tj.alif.mobi

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationData

/** The language picked in settings recreates the activity, which comes back to settings in that language. */
@RunWith(RobolectricTestRunner::class)
class SettingsLanguageTest {
    /**
     * The nav host's primary child fragment is the destination on screen; requireView throws if
     * its view isn't created.
     */
    private fun screen(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun aLanguagePickedInSettingsRecreatesTheActivityInIt() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val created = mutableListOf<Activity>()
        app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { created += a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        // Written before sign-in so the app acts on it as a push naming the settings section.
        PreferenceHelper.defaultPreference(app).notificationData = """{"category":"OpenUISection","sectionName":"settings"}"""
        val activity = AppRun.signedIn("992900000622", "Dilnoza")
        AppRun.waitFor("the settings") { AppRun.destination(activity) == "settingsFragment" }
        screen(activity).findViewById<View>(R.id.language_layout)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the languages") { AppRun.destination(activity) == "changeLanguageFragment" }
        val list = screen(activity).findViewById<RecyclerView>(R.id.recyclerView)!!
        // Rows are searched only once all four are laid out, so the Russian row is among the
        // children looked at.
        AppRun.waitFor("the rows") { list.childCount == 4 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.language)?.text.toString() == "Русский" }.performClick()
        try {
            AppRun.idle()
        } catch (e: NullPointerException) {
            // Robolectric's recreate ends by giving the new window focus, which needs its first frame drawn; frames here
            // wait for the clock (AppRun.waitFor), so that last step fails after the new activity is resumed.
            if (e.stackTrace.none { it.methodName == "windowFocusChanged" }) throw e
        }
        // Recreation creates a new instance, which the callback registers after the first one.
        val recreated = created.last() as FragmentActivity
        assertNotSame(activity, recreated)
        assertTrue(activity.isDestroyed)
        AppRun.waitFor("settings again") { AppRun.destination(recreated) == "settingsFragment" }
        // Resumed confirms the recreation completed, even though the idle call above may have been
        // cut short.
        assertEquals(Lifecycle.State.RESUMED, recreated.lifecycle.currentState)
        AppRun.waitFor("the language's name") { "Русский" in AppRun.texts(recreated) }
        assertEquals("ru", recreated.resources.configuration.locales[0].language)
    }
}
