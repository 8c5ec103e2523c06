/*
 * Signs a user in, reaches a card's details by tapping through home's card list, and checks two
 * screens from there against the test server's state. One test opens the requisites, expects an
 * account number built from the card's cardID, taps download and checks both the started view
 * intent and the saved file. The other seeds operations on two cards and expects only the opened
 * card's operation in its history. Each test creates its own user with its own phone number.
 */
package tj.alif.mobi

import android.content.Intent
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From a card's details, its requisites (shown, then saved as a PDF) and its own operation history. */
@RunWith(RobolectricTestRunner::class)
class CardRequisitesHistoryTest {

    /**
     * Waits for cardDetailsContainer so that the next tap lands on the details and not on the
     * list.
     */
    private fun openDetails(activity: FragmentActivity, cardName: String) {
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.tap(cardName)
        AppRun.waitFor("the card's details") { AppRun.destination(activity) == "cardDetailsContainer" }
    }

    @Test
    fun requisitesShownAndSavedAsPdf() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000905", 1)
        val card = state.addCard(user, "4444555566661111", "Salary", "Classic", "150")
        val activity = AppRun.signedIn("992900000905", "Nodir")
        // The expected account is this prefix plus cardID zero-padded to 12 digits, so a cardID of
        // 42 gives "20206972000000000042".
        val account = "20206972" + "%012d".format((card["cardID"] as Number).toLong())

        openDetails(activity, "Salary")
        AppRun.tap(activity.getString(R.string.card_visa_details_title))
        AppRun.waitFor("the card account's requisites") {
            AppRun.destination(activity) == "visaPropsFragment" && account in AppRun.texts(activity)
        }
        AppRun.tap(activity.getString(R.string.requisites_download))
        var opened: Intent? = null
        // Robolectric hands out each started intent once, so the intent is kept in opened inside
        // the wait.
        AppRun.waitFor("the PDF opened") { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened!!.type)
        // The PDF is read as text: it must start with the %PDF header and hold the account number
        // in plain text.
        val pdf = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "requisite_classic_tjs.pdf").readText()
        assertTrue(pdf.startsWith("%PDF") && account in pdf)
    }

    @Test
    fun historyListsOnlyThisCardsOperations() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000906", 1)
        val card = state.addCard(user, "4444555566661111", "Salary", "Classic", "150")
        val other = state.addCard(user, "4444555566662222", "Travel", "Classic", "75")
        state.addTransaction(user, card["id"].toString(), "-12.50", "Coffee shop")
        state.addTransaction(user, other["id"].toString(), "-30", "Bookstore")
        val activity = AppRun.signedIn("992900000906", "Nodir")

        openDetails(activity, "Salary")
        AppRun.tap(activity.getString(R.string.cards_operation_history))
        AppRun.waitFor("the card's operations") {
            AppRun.destination(activity) == "cardHistoryContainerFragment" && "Coffee shop" in AppRun.texts(activity)
        }
        // Bookstore belongs to the other card; this is checked only once Coffee shop is shown, so
        // the list has loaded.
        assertFalse("Bookstore" in AppRun.texts(activity))
    }
}
