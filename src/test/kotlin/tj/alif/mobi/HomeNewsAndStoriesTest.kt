package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.HomeContentRoutes

/** The news and notifications journal (a story's pages: HomeStoriesTest; the prayer times: HomePrayerTimesTest). */
@RunWith(RobolectricTestRunner::class)
class HomeNewsAndStoriesTest {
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

}
