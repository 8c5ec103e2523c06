package tj.alif.mobi

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import tj.alif.mobi.card.container.CardsAllContainer
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardAllViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A card's details screen renames, blocks and unblocks the card and sets its PIN on the server; another
 * bank's card is deleted only once the confirmation is answered "Yes".
 */
@RunWith(RobolectricTestRunner::class)
class CardDetailsTest {

    private fun openDetails(activity: FragmentActivity, cardName: String) {
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.tap(cardName)
        AppRun.waitFor("the card's details") { AppRun.destination(activity) == "cardDetailsContainer" }
    }

    private fun typePin(activity: FragmentActivity, pin: String) {
        val keys = intArrayOf(R.id.textView0, R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
            R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9)
        for (d in pin) { activity.findViewById<View>(keys[d - '0'])!!.performClick(); AppRun.idle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the screen moves on after half a second
    }

    /** The status that the card list holds for the card [id] (what a tap on it hands the details screen). */
    private fun listedStatus(activity: FragmentActivity, id: String): String? {
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return null
        val list = host.childFragmentManager.fragments.filterIsInstance<CardsAllContainer>().firstOrNull() ?: return null
        return ViewModelProvider(list)[CardAllViewModel::class.java].getCardAllUiState.value
            .listAlifCardPayload?.firstOrNull { it.id == id }?.status
    }

    /** The status that the app has stored for the card [id]. */
    private fun storedStatus(id: String): String? = SQLiteDatabase.openDatabase(
        ApplicationProvider.getApplicationContext<Context>().getDatabasePath("alifMobiDb").path, null, SQLiteDatabase.OPEN_READONLY
    ).use { db -> db.rawQuery("SELECT status FROM card WHERE id = ?", arrayOf(id)).use { if (it.moveToFirst()) it.getString(0) else null } }

    /**
     * Once the open card list has stored the server's [status] for the card [id], goes home and opens the list anew:
     * each load of the open list keeps showing its own answer again whenever the stored cards change, an older one
     * (the other status) too, so only a new list shows the stored status for certain.
     */
    private fun reopenListWith(activity: FragmentActivity, id: String, status: String) {
        AppRun.waitFor("the card list storing the card $status", 30) {
            AppRun.destination(activity) == "cardAllScreen" && storedStatus(id) == status
        }
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.waitFor("the card list showing the card $status", 30) { listedStatus(activity, id) == status }
    }

    @Test
    fun renameBlockUnblockAndSetPin() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000902", 1)
        val card = state.addCard(user, "4444555566661111", "Salary", "Classic", "150")
        state.addCard(user, "4444555566662222", "Travel", "Classic", "75")
        // another bank's card, as CardRoutes attaches one: its details offer delete
        val foreign = state.addCard(user, "5555555555554444", "Foreign", "Classic", "10").apply { put("gate", "other"); put("isAlifCard", false) }
        val foreignId = foreign["id"].toString()
        fun deletes() = AppRun.server.log().count { Regex("^DELETE .*/card/$foreignId\\b").containsMatchIn(it) }
        val id = card["id"].toString()
        val activity = AppRun.signedIn("992900000902", "Nodir")

        // delete: "No" sends nothing and keeps the card; "Yes" deletes it with one request and goes home
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.tap(activity.getString(R.string.cards_attach).uppercase()) // the other banks' tab (its label in capitals)
        AppRun.tap("Foreign")
        AppRun.waitFor("the foreign card's details") { AppRun.destination(activity) == "cardDetailsContainer" }
        AppRun.tap(activity.getString(R.string.delete))
        AppRun.waitFor("the delete confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel)!!.performClick()
        val answered = System.currentTimeMillis() // a request sent before the answer has reached the server a second later
        AppRun.waitFor("a second after the answer") { System.currentTimeMillis() - answered >= 1000 }
        assertEquals(0, deletes())
        assertNotNull(state.card(user, foreignId))
        AppRun.tap(activity.getString(R.string.delete))
        AppRun.waitFor("the delete confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        AppRun.waitFor("the card deleted, home again") { state.card(user, foreignId) == null && AppRun.destination(activity) == "rootFragment" }
        assertEquals(1, deletes())

        // rename
        openDetails(activity, "Salary")
        AppRun.tap(activity.getString(R.string.rename))
        AppRun.waitFor("the name field") { AppRun.windows().any { w -> AppRun.nodes(w).any { it.config.contains(SemanticsActions.SetText) } } }
        val field = AppRun.windows().flatMap { AppRun.nodes(it) }.last { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Daily"))
        AppRun.idle()
        AppRun.tap(activity.getString(R.string.save))
        AppRun.waitFor("the rename on the server") { state.card(user, id)["cardName"] == "Daily" }

        // block (confirmed in the app's dialog), then unblock from the blocked card's details
        AppRun.tap(activity.getString(R.string.cards_block))
        AppRun.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        AppRun.waitFor("the card blocked") { state.card(user, id)["status"] == "declared" }
        reopenListWith(activity, id, "declared")
        AppRun.tap("Daily")
        AppRun.waitFor("the blocked card's details") { AppRun.destination(activity) == "cardDetailsContainer" }
        AppRun.tap(activity.getString(R.string.cards_unblock))
        AppRun.waitFor("the card unblocked") { state.card(user, id)["status"] == "active" }

        // PIN: a mismatched repeat is refused by the screen, a matching one is set. The details show the status that
        // the list hands them
        reopenListWith(activity, id, "active")
        AppRun.tap("Daily")
        AppRun.waitFor("the card's details") { AppRun.destination(activity) == "cardDetailsContainer" }
        AppRun.tap(activity.getString(R.string.cards_change_pin))
        AppRun.waitFor("the PIN screen") { AppRun.destination(activity) == "cardChangePinFragment" }
        typePin(activity, "1357"); typePin(activity, "1358")
        AppRun.waitFor("the mismatch") { activity.findViewById<android.widget.TextView>(R.id.messageView)!!.text == activity.getString(R.string.cards_new_pin) }
        assertNull(state.card(user, id)["pinHash"])
        typePin(activity, "2468"); typePin(activity, "2468")
        AppRun.waitFor("the next button") { activity.findViewById<View>(R.id.nextButton)!!.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.nextButton)!!.performClick()
        AppRun.waitFor("the PIN on the server") { state.card(user, id)["pinHash"] != null }
        assertNotNull(state.card(user, id)["pinHash"])
        assertEquals("Daily", state.card(user, id)["cardName"])
    }
}
