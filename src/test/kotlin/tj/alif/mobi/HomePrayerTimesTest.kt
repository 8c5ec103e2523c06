package tj.alif.mobi

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.HomeContentRoutes
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.praytime.PrayTimePayload

/**
 * The prayer times, their next day, the reminders and the city. Apart from the news and stories: the
 * stories' run that followed these in one JVM never drew its story tile.
 */
@RunWith(RobolectricTestRunner::class)
class HomePrayerTimesTest {
    private fun texts(v: View?): List<String> = when {
        v == null || v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragment on top of the activity's nav host. */
    private fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** Two cities on the server, a user signed in, and the app's prayer-times event opening the day's times. */
    private fun openPrayerTimes(phone: String, name: String): Pair<FragmentActivity, DialogFragment> {
        val state = AppRun.server.state()
        val today = LocalDate.now()
        HomeContentRoutes.addPrayCity(state, "1", "Dushanbe", today, "00:50", "02:20", "07:30", "11:10", "13:40", "15:00")
        HomeContentRoutes.addPrayCity(state, "2", "Khujand", today, "00:40", "02:10", "07:20", "11:00", "13:30", "14:50")
        val activity = AppRun.signedIn(phone, name)
        AppRun.waitFor("home") { name in AppRun.texts(activity) }
        val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        EventBus.openPrayTime.postValue(PrayTimePayload(cityId = "1", date = today.format(day), cityName = "Dushanbe", country = "TJ", times = emptyList()))
        AppRun.waitFor("the prayer times sheet") { activity.supportFragmentManager.findFragmentByTag("tes") != null }
        return activity to activity.supportFragmentManager.findFragmentByTag("tes") as DialogFragment
    }

    @Test
    fun prayerTimesStepToTheNextDay() {
        val (_, sheet) = openPrayerTimes("992900000742", "Farrukh")
        // the arrow asks the server for tomorrow's times
        sheet.requireView().findViewById<View>(R.id.icRight)!!.performClick()
        // the server's fajr in Dushanbe moves a minute a day; the app shows it in the device's zone
        val fajr = LocalDate.now().plusDays(1).atTime(0, 51).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault())
        AppRun.waitFor("tomorrow's times") {
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewTimes)!!
            "%02d:%02d".format(fajr.hour, fajr.minute) in texts(list)
        }
    }

    /**
     * The sheet's settings: switching the reminders on schedules them from the day's times; the city row lists the
     * server's cities. (A separate run from the arrow's: the app keeps each day it fetched and never overwrites it, so
     * a day the arrow kept makes the reminders' refresh of that day fail.)
     */
    @Test
    fun prayerSettingsSwitchTheRemindersOnAndChangeTheCity() {
        val (activity, sheet) = openPrayerTimes("992900000743", "Zarina")
        sheet.requireView().findViewById<View>(R.id.settings)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the prayer settings") { AppRun.destination(activity) == "prayTimeSettingsFragment" }
        screen(activity).requireView().findViewById<View>(R.id.switcher)!!.performClick()
        val alarms = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))
        AppRun.waitFor("the reminders") { alarms.scheduledAlarms.isNotEmpty() }

        // choosing a city is kept by the server and shown back
        screen(activity).requireView().findViewById<View>(R.id.location_layout)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the cities") { AppRun.destination(activity) == "prayTimeSelectCityFragment" }
        val cities = screen(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        AppRun.waitFor("Khujand in the list") { "Khujand" in texts(cities) }
        (0 until cities.childCount).map { cities.getChildAt(it) }.first { "Khujand" in texts(it) }.performClick()
        AppRun.waitFor("back on the settings with the new city") {
            AppRun.destination(activity) == "prayTimeSettingsFragment" && "Khujand" in texts(screen(activity).view)
        }
        assertEquals("2", AppRun.server.state().user("992900000743").config["prayCityId"])
    }
}

/** The day's prayer times, re-created by a rotation without the payload they were opened with, close. A class of its own: one app run a process. */
@RunWith(RobolectricTestRunner::class)
class HomePrayerTimesRotatedTest {
    @Test
    fun theSheetClosesWhenARotationRecreatesIt() {
        val activity = AppRun.signedIn("992900000744", "Parviz")
        AppRun.waitFor("home") { "Parviz" in AppRun.texts(activity) }
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        EventBus.openPrayTime.postValue(PrayTimePayload(cityId = "1", date = today, cityName = "Dushanbe", country = "TJ", times = emptyList()))
        AppRun.waitFor("the prayer times sheet") { activity.supportFragmentManager.findFragmentByTag("tes") != null }
        val rotated = AppRun.recreate()
        assertNull(rotated.supportFragmentManager.findFragmentByTag("tes"))
    }
}
