/*
 * Tests help, reached from the profile menu. seed replaces the server's FAQ with two "Cards"
 * questions and one "Transfers" question. openHelp signs in and goes from the avatar to the
 * profile and the FAQ. The tests then tap rows by their text, read the intents the activity
 * started through Robolectric's shadow, and type into the SearchView. Views are found by walking
 * each window's tree, skipping hidden subtrees.
 */
package tj.alif.mobi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.HelpRoutes

/** Help from the profile menu's FAQ, the server's FAQ sections and answers, the support contacts and the FAQ search. */
@RunWith(RobolectricTestRunner::class)
class HelpFaqTest {
    private fun seed() {
        val state = AppRun.server.state()
        // Clears the FAQ first so only these three entries are served.
        state.faq.clear()
        HelpRoutes.addFaq(state, 3, "Cards", "How do I block a card?", "Open the card and tap Block.")
        HelpRoutes.addFaq(state, 3, "Cards", "How do I add a card?", "Tap Add card on the home screen.")
        HelpRoutes.addFaq(state, 5, "Transfers", "How long does a transfer take?", "A few seconds.")
    }

    /**
     * The wait needs "Cards" on screen, so the sections have loaded from the server.
     */
    private fun openHelp(phone: String) = AppRun.signedIn(phone, "Dilshod").also { activity ->
        AppRun.tap("Dilshod") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.menu_faq))
        AppRun.waitFor("the help sections") { AppRun.destination(activity) == "helpFragment" && "Cards" in AppRun.texts(activity) }
    }

    /**
     * Walks depth-first. A view that is not VISIBLE ends the walk of its whole subtree, so hidden
     * views never match.
     */
    private fun <T : View> views(type: Class<T>, test: (T) -> Boolean = { true }): List<T> {
        val out = mutableListOf<T>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (type.isInstance(v) && test(type.cast(v)!!)) out += type.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        AppRun.windows().forEach { walk(it) }
        return out
    }

    /** Taps the row showing [text] (its nearest clickable parent), as a finger on the words does. */
    private fun tapText(text: String) {
        AppRun.waitFor("'$text' on screen") { views(TextView::class.java) { it.text.toString() == text }.isNotEmpty() }
        var v: View = views(TextView::class.java) { it.text.toString() == text }.first()
        // Climbs the parents until one has a click listener, the way a touch on the text would
        // reach its row.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick(); AppRun.idle()
    }

    @Test
    fun helpShowsTheServersSectionsAnswersAndSupportContacts() {
        seed()
        val activity = openHelp("992900001801")
        assertTrue(AppRun.texts(activity).toString(), "Transfers" in AppRun.texts(activity))

        tapText(activity.getString(R.string.call))
        // nextStartedActivity returns the next intent the activity started, in order.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:000", dial.dataString)
        tapText(activity.getString(R.string.support_telegram))
        assertEquals("http://www.telegram.me/examplesupportbot", shadowOf(activity).nextStartedActivity.dataString)

        tapText("Cards")
        AppRun.waitFor("the section's questions") { AppRun.destination(activity) == "faqFragment" && "How do I add a card?" in AppRun.texts(activity) }
        // A section lists only its own questions, and answers stay hidden until a question is
        // tapped.
        assertFalse("How long does a transfer take?" in AppRun.texts(activity))
        assertFalse("Open the card and tap Block." in AppRun.texts(activity))
        tapText("How do I block a card?")
        AppRun.waitFor("the answer") { "Open the card and tap Block." in AppRun.texts(activity) }
        println("HELP: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
    }

    @Test
    fun searchFindsQuestionsAcrossSectionsAndSaysWhenNothingMatches() {
        seed()
        val activity = openHelp("992900001802")
        AppRun.waitFor("the search field") { views(SearchView::class.java).isNotEmpty() }
        val search = views(SearchView::class.java).first()

        // With submit false, the search runs on the query text alone.
        search.setQuery("seconds", false)
        AppRun.waitFor("the search result") { "How long does a transfer take?" in AppRun.texts(activity) }
        // The results take the place of the section list.
        assertFalse("Cards" in AppRun.texts(activity))

        search.setQuery("no such words", false)
        // No match shows the not_found text and drops the earlier result.
        AppRun.waitFor("nothing found") { activity.getString(R.string.not_found) in AppRun.texts(activity) }
        assertFalse("How long does a transfer take?" in AppRun.texts(activity))
        println("HELP SEARCH: texts=${AppRun.texts(activity)}")
    }
}
