/*
 * Drives the UZ shell end to end by reading and acting on the Compose semantics nodes of every
 * open window. Each test seeds the server state for a fresh user through uzHome, signs in, then
 * finds nodes by text or position and invokes their OnClick and SetText actions directly. Every
 * action is followed by an idle so recomposition and pending work settle before the next check.
 * Each test body runs inside dumping, which on any failure prints what the screen and server held
 * before rethrowing.
 */
package tj.alif.mobi

import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The UZ shell (main/MainFragment) and its home-side graphs, for a UZ user on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UzShellTest {
    /** A UZ user known to the server, with [setUp]'s data, signs in and lands on the UZ shell. */
    private fun uzHome(phone: String, setUp: (stub.server.State, stub.server.State.User) -> Unit = { _, _ -> }): FragmentActivity {
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        // setUp runs after the PIN is set and before sign-in, so whatever it adds is already on
        // the server when the home first loads.
        setUp(state, user)
        return AppRun.signedInUz(phone, "2580")
    }

    private fun all(): List<SemanticsNode> = AppRun.windows().flatMap { AppRun.nodes(it) }

    /**
     * The click action is invoked directly rather than through a touch event, and idling
     * afterwards lets its effects settle before the caller checks the screen.
     */
    private fun click(n: SemanticsNode) { n.config[SemanticsActions.OnClick].action!!.invoke(); AppRun.idle() }

    /** Types [text] into the newest text field on screen. */
    private fun type(text: String) {
        // Waits first because the field may appear only after a recomposition; last() then takes
        // the final matching node in window and tree order.
        AppRun.waitFor("a text field") { all().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        all().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    /** The home's top bar icons (search, notifications): clickables without text at the top right. */
    private fun topIcons() = all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(it).isEmpty() &&
        it.boundsInWindow.top in 1f..100f && it.boundsInWindow.left > 200f }.sortedBy { it.boundsInWindow.left }

    /**
     * Gathers the Text property of every node in every window, so dialogs and popups count too; it
     * passes only when each of texts equals one whole string, not a substring.
     */
    private fun onScreen(what: String, vararg texts: String, seconds: Int = 20) = AppRun.waitFor(what, seconds) {
        AppRun.windows().flatMap { w -> AppRun.nodes(w).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }.let { t -> texts.all { it in t } }
    }

    /**
     * The activity is passed as a lambda so it is read at failure time; a is set only once sign-in
     * returns, and a failure before that skips the first dump line.
     */
    private fun <T> dumping(activity: () -> FragmentActivity?, body: () -> T): T = try { body() } catch (e: Throwable) {
        activity()?.let { a -> println("DUMP texts=${AppRun.texts(a)}") }
        println("DUMP all=${all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }}")
        // Firebase and uxzoom lines are dropped from the log and only the last 60 are kept.
        println("DUMP log=${AppRun.server.log().filter { "firebase" !in it && "uxzoom" !in it }.takeLast(60)} unhandled=${AppRun.server.unhandled()}")
        throw e
    }

    /** The UZ home shows the server's cards and balances; each built bottom-bar tab opens its graph. */
    @Test
    fun homeShowsTheCardsAndTheTabsOpenTheirGraphs() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            val activity = uzHome("+998901230001") { state, user -> state.addCard(user, "8600123412341111", "Salary", "Uzcard", "150") }.also { a = it }
            // The balance must match the whole string, for example "150 " followed by the currency
            // name.
            onScreen("the card and its balance on the UZ home", "Salary", "**1111", "150 " + activity.getString(R.string.currency_uzs), seconds = 40)
            AppRun.tap(activity.getString(R.string.history))
            onScreen("the History graph", activity.getString(R.string.history_income), activity.getString(R.string.history_expense))
            // Waiting for the home content to leave makes the later check prove a return to Home,
            // not that Home never left.
            AppRun.waitFor("home's content gone") { "Salary" !in AppRun.texts(activity) }
            AppRun.tap(activity.getString(R.string.home_main))
            AppRun.waitFor("back on the Home graph") { "Salary" in AppRun.texts(activity) && activity.getString(R.string.history_income) !in AppRun.texts(activity) }
        }
    }

    /** The search from home's top bar finds a transaction the server holds and opens its details from the server. */
    @Test
    fun searchFindsATransactionOfTheServer() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            // id is filled inside setUp, which runs before uzHome returns, so it is set by the
            // time the log check below uses it.
            var id = ""
            val activity = uzHome("+998901230004") { state, user ->
                val card = state.addCard(user, "8600123412344444", "Salary", "Uzcard", "150")
                id = state.addTransaction(user, card["id"].toString(), "-25", "Coffee shop Chorsu")["transactionId"].toString()
            }.also { a = it }
            onScreen("the UZ home", "Salary", seconds = 40)
            // Two icons are expected; sorted by left edge, the first is the search and the last
            // the bell.
            AppRun.waitFor("the search icon") { topIcons().size == 2 }
            click(topIcons().first())
            type("chorsu")
            AppRun.tap("Coffee shop Chorsu")
            // Both the server's log entry for this transaction and the shown amount are required,
            // so the details come from the server call.
            AppRun.waitFor("the transaction's details from the server") { AppRun.server.log().any { "transaction/$id" in it } && "-25 " + activity.getString(R.string.currency_uzs) in AppRun.texts(activity) }
        }
    }

    /** The found transaction's details and receipt read its commission and total in the amount's units. */
    @Test
    fun searchReceiptTotalsTheAmountAndCommission() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            val activity = uzHome("+998901230041") { state, user ->
                val card = state.addCard(user, "8600123412344141", "Salary", "Uzcard", "150")
                // The commission is set on the map the server returned after the transaction was
                // created.
                state.addTransaction(user, card["id"].toString(), "-64", "Pharmacy Yunusobod")["commission"] = "2.00"
            }.also { a = it }
            val uzs = " " + activity.getString(R.string.currency_uzs)
            // No-break and narrow no-break spaces become plain spaces so a formatted amount
            // compares equal to "-64 " plus the currency.
            fun shown() = AppRun.texts(activity).map { it.replace('\u00A0', ' ').replace('\u202F', ' ') }
            onScreen("the UZ home", "Salary", seconds = 40)
            AppRun.waitFor("the search icon") { topIcons().size == 2 }
            click(topIcons().first())
            type("yunusobod")
            AppRun.tap("Pharmacy Yunusobod")
            AppRun.waitFor("the details with the commission") { shown().containsAll(listOf("-64$uzs", "2$uzs")) }
            AppRun.tap(activity.getString(R.string.history_receipt_title))
            // The total is the text right after the total label: an amount of 64 plus a commission
            // of 2 gives 66.
            AppRun.waitFor("the receipt's commission and total") { shown().let { t -> "2$uzs" in t && t.getOrNull(t.indexOf(activity.getString(R.string.history_total)) + 1) == "66$uzs" } }
        }
    }

    /** The bell on home's top bar opens the notifications, which list the server's news. */
    @Test
    fun notificationsListTheServersNews() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            val activity = uzHome("+998901230005") { state, _ ->
                stub.server.HomeContentRoutes.addNews(state, "New branch in Chilonzor", "Open daily", null)["type"] = "event"
            }.also { a = it }
            onScreen("the UZ home", activity.getString(R.string.home_main), seconds = 40)
            AppRun.waitFor("the bell") { topIcons().size == 2 }
            click(topIcons().last())
            onScreen("the server's news", "New branch in Chilonzor")
        }
    }

    /** The offline screen shows when the network drops, and goes when it comes back. */
    @Test
    fun offlineScreenOnADroppedNetwork() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            val activity = uzHome("+998901230007").also { a = it }
            onScreen("the UZ home", activity.getString(R.string.home_main), seconds = 40)
            val cm = activity.getSystemService(ConnectivityManager::class.java)!!
            // When there is no active network, a shadow network with id 1 is made so the callbacks
            // still receive a Network object.
            val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
            // Every registered network callback is told the network is lost, which is what the app
            // reacts to here.
            shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
            onScreen("the offline screen", activity.getString(R.string.offline_mode_title))
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
            // Both conditions must hold: the offline title has gone and the Home tab label is
            // back.
            AppRun.waitFor("the home again") { activity.getString(R.string.offline_mode_title) !in AppRun.texts(activity) && activity.getString(R.string.home_main) in AppRun.texts(activity) }
        }
    }

}
