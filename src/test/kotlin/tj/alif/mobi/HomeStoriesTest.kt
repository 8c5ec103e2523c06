package tj.alif.mobi

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.HomeContentRoutes

/**
 * A story's pages. A class of its own (it stalled as the second app run in one JVM). The home prefixes
 * the story's icon with the stories' base URL stored when it reads the stories: under load it once read them before the
 * real URL was stored, and never asked for the icon.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStoriesTest {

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
        AppRun.waitFor("the story tile") { AppRun.server.log().any { "story1.png" in it } }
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
        AppRun.waitFor("the stories closed after the last page") { AppRun.destination(activity) != "storiesFragment" }
    }
}
