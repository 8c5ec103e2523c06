package tj.alif.mobi

import android.Manifest
import android.provider.ContactsContract.AUTHORITY
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.HomeContentRoutes

/** The journal's steps: its texts, the bell that opens it from home, the page its tabs show. */
object Journal {
    fun texts(v: View?): List<String> = when {
        v == null || v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The fragment on top of the activity's nav host. */
    fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** Home's bell, beside the user's [name], opens the journal on its first tab; the journal's fragment. */
    fun open(activity: FragmentActivity, name: String): Fragment {
        AppRun.waitFor("home") { name in AppRun.texts(activity) }
        // the bell is the clickable beside the user's name in home's app bar
        val clickables = AppRun.nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val at = clickables.indexOfFirst { name in AppRun.texts(it) }
        val bell = clickables.drop(at + 1).first { AppRun.texts(it).isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == null }
        bell.config[SemanticsActions.OnClick].action!!.invoke(); AppRun.idle()
        AppRun.waitFor("the journal's first tab") { AppRun.destination(activity) == "newsAndNotificationsFragment" }
        return screen(activity)
    }

    /** The view of the tab's page the journal shows. */
    fun page(journal: Fragment): View? = journal.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view
}

/** The news and notifications journal (a story's pages: HomeStoriesTest; the prayer times: HomePrayerTimesTest). */
@RunWith(RobolectricTestRunner::class)
class HomeNewsAndStoriesTest {
    private fun texts(v: View?): List<String> = Journal.texts(v)

    @Test
    fun theBellOpensTheUsersJournalAndItsTabsFilterIt() {
        val state = AppRun.server.state()
        HomeContentRoutes.addNews(state, "Cashback week", "Five percent back", null)
        HomeContentRoutes.addNews(state, "Transfer received", "You received 50", "992900000741")
        HomeContentRoutes.addNews(state, "Someone else's push", "Not for this user", "992900000799")
        val activity = AppRun.signedIn("992900000741", "Nigora")
        val journal = Journal.open(activity, "Nigora")
        fun page() = Journal.page(journal)
        AppRun.waitFor("all of the user's entries") { texts(page()).containsAll(listOf("Cashback week", "Transfer received")) }
        assertFalse("Someone else's push" in texts(page()))

        // the notifications tab keeps the user's own pushes
        journal.requireView().findViewById<TabLayout>(R.id.tablayout)!!.getTabAt(2)!!.select()
        AppRun.waitFor("the notifications tab") { "Transfer received" in texts(page()) && "Cashback week" !in texts(page()) }
    }

}

/**
 * A push that a friend joined, with no contacts to name the friend (the contacts permission not given), shows the
 * friend's number in the notifications tab (a class of its own: a second app run in one JVM).
 */
@RunWith(RobolectricTestRunner::class)
class HomeNewsFriendJoinedTest {
    @Test
    fun aFriendWithoutContactsIsShownByNumber() {
        HomeContentRoutes.addNews(AppRun.server.state(), "newFriend\$992900000746", "", "992900000745")
        val activity = AppRun.signedIn("992900000745", "Nigora")
        val journal = Journal.open(activity, "Nigora")
        AppRun.waitFor("the first tab's entries") { Journal.texts(Journal.page(journal)).isNotEmpty() }
        journal.requireView().findViewById<TabLayout>(R.id.tablayout)!!.getTabAt(2)!!.select()
        val joined = activity.getString(R.string.news_joined_to_mobi, "992900000746")
        AppRun.waitFor("the friend's number") { joined in Journal.texts(Journal.page(journal)) }
    }
}

/**
 * The journal's end adds one page, also when the address book, read after the journal asked for its first page as a
 * slow phone reads it, comes after that page shows (a class of its own: a second app run in one JVM).
 */
@RunWith(RobolectricTestRunner::class)
class HomeNewsPagesTest {
    @Test
    fun theEndAddsOnePageAfterTheContactsCameLate() {
        val state = AppRun.server.state()
        for (i in 1..25) HomeContentRoutes.addNews(state, "Offer $i", "Offer number $i", null)
        val activity = AppRun.signedIn("992900000747", "Nigora")
        AppRun.waitFor("home") { "Nigora" in AppRun.texts(activity) }
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(AddressBook::class.java, AUTHORITY)
        val served = AppRun.server.log().size
        // the address book, read on the app's main thread, opens once the server answered the first page
        thread {
            while (AppRun.server.log().drop(served).none { "news/journal" in it }) Thread.sleep(20)
            Thread.sleep(500)
            AddressBook.opened.countDown()
        }
        val journal = Journal.open(activity, "Nigora")
        AppRun.waitFor("the first page") { "Offer 25" in Journal.texts(Journal.page(journal)) }
        AppRun.waitFor("the contacts' wallet check") { AppRun.server.log().drop(served).any { "checkwallet" in it } }
        repeat(10) { AppRun.idle(); Thread.sleep(50) } // the contacts reach the page
        val list = Journal.page(journal)!!.findViewById<RecyclerView>(R.id.recycler)!!
        assertEquals(10, list.adapter!!.itemCount)

        list.smoothScrollBy(0, 100000) // a fling to the list's end
        AppRun.waitFor("the next page") { list.adapter!!.itemCount >= 20 }
        repeat(20) { AppRun.idle(); Thread.sleep(50) } // any other page asked at the same end lands
        assertEquals(20, list.adapter!!.itemCount)
    }
}
