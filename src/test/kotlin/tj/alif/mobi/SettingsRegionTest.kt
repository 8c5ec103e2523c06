/*
 * Switches the user's region through settings. A settings push opens the settings screen after
 * sign-in. The region row leads to a country picker and then a city picker, both shown by
 * signUpCountriesFragment, and saving returns to settings. Rows are found by walking the current
 * screen's view tree for the first RecyclerView and a row holding a TextView with a wanted name.
 * The result is checked in the saved preferences, the region row's text and the user's config on
 * the server.
 */
package tj.alif.mobi

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCityName
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.locationID
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationData

/** Settings (opened by the server's "settings" push on home) switch the user's region, whose row then names it. */
@RunWith(RobolectricTestRunner::class)
class SettingsRegionTest {
    /**
     * A getter, so each access calls defaultPreference again rather than holding one instance.
     */
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    private fun screen(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Taps the row of the picker's list that shows one of [names] (the name in the app's language). */
    private fun pick(activity: FragmentActivity, vararg names: String) {
        // Waits for the row before clicking; names[0] only labels the wait, and it throws if no
        // name is passed.
        AppRun.waitFor("${names[0]} in the list") { rowOf(activity, *names) != null }
        rowOf(activity, *names)!!.performClick()
        AppRun.idle()
    }

    private fun rowOf(activity: FragmentActivity, vararg names: String): View? {
        // Null when the screen has no list yet, which keeps pick's wait polling; only rows
        // currently attached to the list are searched.
        val list = findAll(screen(activity)).filterIsInstance<RecyclerView>().firstOrNull() ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> findAll(row).any { it is TextView && it.text.toString() in names } }
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in order.
     */
    private fun findAll(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun regionIsSwitchedToAnotherCountryAndCity() {
        prefs.notificationData = """{"category":"OpenUISection","sectionName":"settings"}"""
        val activity = AppRun.signedIn("992900000621", "Dilnoza")
        AppRun.waitFor("the settings") { AppRun.destination(activity) == "settingsFragment" }
        screen(activity).findViewById<View>(R.id.region_layout)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the region screen") { AppRun.destination(activity) == "settingsChooseRegionFragment" }
        screen(activity).findViewById<View>(R.id.countryWrapper)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the countries") { AppRun.destination(activity) == "signUpCountriesFragment" }
        // Any of these spellings counts, whatever language the app shows the country in.
        val uzbekistan = arrayOf("Uzbekistan", "Узбекистан", "O'zbekiston", "Ӯзбекистон")
        pick(activity, *uzbekistan)
        AppRun.waitFor("back on the region screen") { AppRun.destination(activity) == "settingsChooseRegionFragment" }
        AppRun.waitFor("the cities loaded") {
            // The click is repeated on each poll until it takes the app to the picker, as the
            // wait's label ties this to the cities being loaded.
            screen(activity).findViewById<View>(R.id.cityWrapper)!!.performClick(); AppRun.idle()
            AppRun.destination(activity) == "signUpCountriesFragment"
        }
        pick(activity, "Samarkand")
        AppRun.waitFor("the city chosen") { AppRun.destination(activity) == "settingsChooseRegionFragment" }
        screen(activity).findViewById<View>(R.id.right_txt)!!.performClick(); AppRun.idle()
        // The saved country id matches the locationCountryId the server records below.
        AppRun.waitFor("the region saved") { prefs.locationID == 2 }
        // back in settings, the region's row names the country chosen
        AppRun.waitFor("the country's name in settings") {
            AppRun.destination(activity) == "settingsFragment" && screen(activity).findViewById<TextView>(R.id.region)!!.text.toString() in uzbekistan
        }

        val user = AppRun.server.state().user("992900000621")
        assertEquals(2, user.config["locationCountryId"])
        assertEquals(12, user.config["locationCityId"])
        assertEquals("Samarkand", prefs.locationCityName)
        assertEquals("UZ", prefs.locationCode)
    }
}
