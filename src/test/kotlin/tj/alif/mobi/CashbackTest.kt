package tj.alif.mobi

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.CashBackRoutes

/** The partner stores' cashbacks from home (NewCashBackFragment -> CashBackNavigation), on the server's stores. */
@RunWith(RobolectricTestRunner::class)
class CashbackTest {
    /**
     * Each test gets a fresh instance, so the stores in home are added again for every test.
     */
    private val state = AppRun.server.state()

    /**
     * On a timeout waitFor throws IllegalStateException; it is rethrown as an AssertionError that
     * carries the screen's texts and destination.
     */
    private fun home(phone: String): FragmentActivity {
        // The third argument is the rate that the list shows, so "5" appears as "5 %".
        CashBackRoutes.addStore(state, "701", "Green Market", "5", 1, "Groceries", 1)
        CashBackRoutes.addStore(state, "702", "Book House", "7", 2, "Books", 1)
        val activity = AppRun.signedIn(phone, "Nilufar")
        try {
            AppRun.waitFor("home's cashbacks", 20) { AppRun.clickable(activity.getString(R.string.all_cashbacks)) != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("home shows ${AppRun.texts(activity)} at ${AppRun.destination(activity)}", e)
        }
        return activity
    }

    @Test
    fun theListShowsTheServersStores() {
        val activity = home("992900001501")
        AppRun.tap(activity.getString(R.string.all_cashbacks))
        AppRun.waitFor("the cashback list", 20) { "Green Market" in AppRun.texts(activity) }
        // the first category's stores with their rates
        val texts = AppRun.texts(activity)
        // All three texts are needed: the rate, the first category's name, and the second
        // category's name.
        assertTrue(texts.toString(), "5 %" in texts && "Groceries" in texts && "Books" in texts)
    }

    @Test
    fun aStoreTileOpensItsCashback() {
        val activity = home("992900001502")
        // the tiles are the row that follows the section's header, in the order of the server's top list
        fun tile(): SemanticsNode? {
            // Flattens the decor view's semantics tree, so header and row are found by their order
            // in that list.
            val nodes = AppRun.nodes(activity.window.decorView)
            val header = nodes.indexOfFirst { it.config.getOrNull(SemanticsActions.OnClick) != null && activity.getString(R.string.all_cashbacks) in AppRun.texts(it) }
            // The first horizontally scrollable node after the header is taken as the tile row.
            val row = nodes.drop(header + 1).firstOrNull { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            // header is -1 when no such header exists; then drop(0) would scan every node, so null
            // is returned instead.
            return if (header < 0 || row == null) null else clickableIn(row)
        }
        AppRun.waitFor("the store tiles", 20) { tile() != null }
        // Calls the tile's click action directly, then idles so that the navigation runs.
        tile()!!.config[SemanticsActions.OnClick].action!!.invoke(); AppRun.idle()
        // The expected store is the first value of the server's store map.
        val store = state.cashbackStores.values.first()
        AppRun.waitFor("the store's cashback", 20) { "${store["rate"]}% cashback" in AppRun.texts(activity) }
        assertTrue(AppRun.texts(activity).toString(), "Pay at ${store["name"]} and get ${store["rate"]}% back" in AppRun.texts(activity))
    }

    @Test
    fun aPushForAStoreTheServerDoesNotKnowIsRefused() {
        val activity = home("992900001503")
        // the user taps a push naming a store that is gone: the store's screen shows the server's refusal
        val push = """{"title":"Cashback","message":"New cashback","category":"OpenCashBack","cashBackID":"799"}"""
        // Delivers the push the way a tapped notification does, as the "notification" extra of a
        // new intent; id 799 is not one of the seeded stores (701, 702).
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.idle()
        AppRun.waitFor("the store's screen") { AppRun.destination(activity) == "cashBackDetailFragment" }
        // Searches every window, dialogs included, because the refusal may not appear in the
        // activity's own window.
        AppRun.waitFor("the refusal", 20) { AppRun.windows().any { w -> texts(w).any { "No such store" in it } } }
    }

    /**
     * Depth-first: each child is returned if it is clickable, otherwise its subtree is searched;
     * the node n itself is never returned.
     */
    private fun clickableIn(n: SemanticsNode): SemanticsNode? =
        n.children.firstNotNullOfOrNull { if (it.config.getOrNull(SemanticsActions.OnClick) != null) it else clickableIn(it) }

    /**
     * Gathers TextView texts from a view walk plus the Text of Compose semantics nodes, so both
     * kinds of screen are covered.
     */
    private fun texts(v: android.view.View): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: android.view.View) {
            if (x is android.widget.TextView) out += x.text.toString()
            if (x is android.view.ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out + AppRun.nodes(v).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }
}

/**
 * A list the server answers with no categories (as a search that finds nothing) shows no stores, the screen loaded.
 * A class of its own: a second app run in one JVM can be unreliable.
 */
@RunWith(RobolectricTestRunner::class)
class CashbackEmptyListTest {
    @Test
    fun aListWithNoCategoriesShowsNoStores() {
        val state = AppRun.server.state()
        CashBackRoutes.addStore(state, "711", "Green Market", "5", 1, "Groceries", 1)
        // The flag on this user makes the server answer the list with no categories, even though a
        // store exists.
        state.createUser("992900001504", 1).config["emptyCashbacks"] = true
        val activity = AppRun.signedIn("992900001504", "Nilufar")
        AppRun.tap(activity.getString(R.string.all_cashbacks))
        // Waits until the server has logged a 200 for the list request, so the check below runs
        // after the empty answer.
        AppRun.waitFor("the list answered") { AppRun.server.log().any { it.endsWith("/cashback/list -> 200") } }
        AppRun.waitFor("the loaded list", 20) { activity.getString(R.string.cashback_places) in AppRun.texts(activity) }
        // The screen's section label shows the list has loaded; the seeded store's name must still
        // be absent.
        assertTrue(AppRun.texts(activity).toString(), "Green Market" !in AppRun.texts(activity))
    }
}
