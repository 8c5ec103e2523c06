package tj.alif.mobi

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.HomeContentRoutes
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.praytime.PrayTimePayload

/** Issue 7, jobs 4 and 7: a story's pages, the news and notifications journal, and the prayer times with their city and reminders. */
@RunWith(RobolectricTestRunner::class)
class HomeNewsAndPrayTimesTest {
    private fun texts(v: View?): List<String> = when {
        v == null || v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragment on top of the activity's nav host. */
    private fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    @Test
    fun aStorysPagesPlayOneAfterTheOtherAndTheLastClosesTheStories() {
        val state = AppRun.server.state()
        HomeContentRoutes.addStory(state, "Autumn", "First page", "Second page")
        val activity = AppRun.signedIn("992900000740", "Sitora")
        val clickables = { AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // the story's tile is drawn once its icon comes from the server
        AppRun.waitFor("the story tile", 20) { AppRun.server.log().any { "story1.png" in it } }
        val all = clickables()
        all[all.indexOfFirst { activity.getString(R.string.stories_title) in AppRun.texts(it) } + 1]
            .config[SemanticsActions.OnClick].action!!.invoke(); AppRun.idle()
        AppRun.waitFor("the stories screen") { AppRun.destination(activity) == "storiesFragment" }
        // each page's picture comes from the server; the progress bar moves on to the next page, and past the last
        // page the stories close
        val pages = { AppRun.server.log().filter { "/static/stories/" in it && " -> 200" in it } }
        AppRun.waitFor("the first page") { pages().any { "story1_0.png" in it } }
        screen(activity).requireView().findViewById<View>(R.id.skip)!!.performClick()
        AppRun.waitFor("the second page") { pages().any { "story1_1.png" in it } }
        AppRun.waitFor("the stories closed after the last page", 30) { AppRun.destination(activity) != "storiesFragment" }
    }

    @Test
    fun theBellOpensTheUsersJournalAndItsTabsFilterIt() {
        val state = AppRun.server.state()
        HomeContentRoutes.addNews(state, "Cashback week", "Five percent back", null)
        HomeContentRoutes.addNews(state, "Transfer received", "You received 50", "992900000741")
        HomeContentRoutes.addNews(state, "Someone else's push", "Not for this user", "992900000799")
        val activity = AppRun.signedIn("992900000741", "Nigora")
        AppRun.waitFor("home") { "Nigora" in AppRun.texts(activity) }
        // the bell is the clickable beside the user's name in home's app bar
        val clickables = AppRun.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val name = clickables.indexOfFirst { "Nigora" in AppRun.texts(it) }
        val bell = clickables.drop(name + 1).first { AppRun.texts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == null }
        bell.config[SemanticsActions.OnClick].action!!.invoke(); AppRun.idle()

        AppRun.waitFor("the journal's first tab") { AppRun.destination(activity) == "newsAndNotificationsFragment" }
        val journal = screen(activity)
        fun page() = journal.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view
        AppRun.waitFor("all of the user's entries") { texts(page()).containsAll(listOf("Cashback week", "Transfer received")) }
        assertFalse("Someone else's push" in texts(page()))

        // the notifications tab keeps the user's own pushes
        journal.requireView().findViewById<TabLayout>(R.id.tablayout)!!.getTabAt(2)!!.select()
        AppRun.waitFor("the notifications tab") { "Transfer received" in texts(page()) && "Cashback week" !in texts(page()) }
    }

    @Test
    fun prayerTimesStepToTheNextDayAndTheSettingsChangeTheCity() {
        val state = AppRun.server.state()
        val today = LocalDate.now()
        HomeContentRoutes.addPrayCity(state, "1", "Dushanbe", today, "00:50", "02:20", "07:30", "11:10", "13:40", "15:00")
        HomeContentRoutes.addPrayCity(state, "2", "Khujand", today, "00:40", "02:10", "07:20", "11:00", "13:30", "14:50")
        val activity = AppRun.signedIn("992900000742", "Farrukh")
        AppRun.waitFor("home") { "Farrukh" in AppRun.texts(activity) }

        // the app's prayer-times event opens the day's times; the arrow asks the server for tomorrow's
        val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        EventBus.openPrayTime.postValue(PrayTimePayload(cityId = "1", date = today.format(day), cityName = "Dushanbe", country = "TJ", times = emptyList()))
        AppRun.waitFor("the prayer times sheet") { activity.supportFragmentManager.findFragmentByTag("tes") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("tes") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.icRight)!!.performClick()
        // the server's fajr in Dushanbe moves a minute a day; the app shows it in the device's zone
        val fajr = today.plusDays(1).atTime(0, 51).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault())
        AppRun.waitFor("tomorrow's times") {
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewTimes)!!
            "%02d:%02d".format(fajr.hour, fajr.minute) in texts(list)
        }

        // the sheet's settings: switching the reminders on schedules them from the times kept
        sheet.requireView().findViewById<View>(R.id.settings)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the prayer settings") { AppRun.destination(activity) == "prayTimeSettingsFragment" }
        screen(activity).requireView().findViewById<View>(R.id.switcher)!!.performClick()
        val alarms = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))
        AppRun.waitFor("the reminders") { alarms.scheduledAlarms.isNotEmpty() }

        // the city row lists the server's cities; choosing one is kept by the server and shown back
        screen(activity).requireView().findViewById<View>(R.id.location_layout)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the cities") { AppRun.destination(activity) == "prayTimeSelectCityFragment" }
        val cities = screen(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        AppRun.waitFor("Khujand in the list") { "Khujand" in texts(cities) }
        (0 until cities.childCount).map { cities.getChildAt(it) }.first { "Khujand" in texts(it) }.performClick()
        AppRun.waitFor("back on the settings with the new city") {
            AppRun.destination(activity) == "prayTimeSettingsFragment" && "Khujand" in texts(screen(activity).view)
        }
        assertEquals("2", state.user("992900000742").config["prayCityId"])
    }
}
