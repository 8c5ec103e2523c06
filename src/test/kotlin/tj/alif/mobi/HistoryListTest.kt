/*
 * Tests two history screens of a signed-in user against operations seeded into the server state.
 * One is the History tab, reached from its bottom tab; the other is an older history list
 * (destination historyFragment), reached here by handing the running activity a push whose
 * sectionName is viewHistory. Each test seeds operations, opens a list, then drives rows, chips,
 * details, receipts, reply dialogs and sheets by their texts, ids and fragment tags. Rotations go
 * through AppRun.recreate, and every later step must use the activity it returns.
 */
package tj.alif.mobi

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.HistoryRoutes
import tj.alif.mobi.feature.history.presentation.bottomsheets.PaymentMethodBottomSheetFragment
import tj.alif.mobi.feature.history.presentation.bottomsheets.PaymentTypeBottomSheetFragment
import tj.alif.mobi.history.FilterBottomSheet

/** The History tab lists the server's operations, filters them by type, and opens a receipt. */
@RunWith(RobolectricTestRunner::class)
class HistoryListTest {

    @Test
    fun historyListsPaymentsFiltersByTypeAndOpensTheReceipt() {
        // The operations are added after sign-in but before the tab is opened, so the list must
        // show what the server holds at that point.
        val activity = AppRun.signedIn("992900000601", "Zarina")
        val state = AppRun.server.state()
        val user = state.user("992900000601")
        state.setWalletBalance(user, "1000")
        // The wallet's id from the server state ties each added transaction to this wallet.
        val wallet = state.wallet(user)["id"].toString()
        state.addTransaction(user, wallet, "-120.50", "Electricity")
        state.addTransaction(user, wallet, "-45", "Internet")
        state.addTransaction(user, wallet, "300", "Salary")

        AppRun.tap(activity.getString(R.string.history))
        AppRun.waitFor("the history") { "Internet" in AppRun.texts(activity) }
        val texts = AppRun.texts(activity)
        // Printed for diagnosis only; no assertion depends on it.
        println("HISTORY: $texts")
        assertTrue(texts.toString(), "Electricity" in texts && "Salary" in texts)
        // Only digits are kept, so separators, signs and currency marks drop out. For example,
        // -120.50 shown as 120,50 gives 12050, which starts with 1205; -45 gives 45, and 300 gives
        // 300. A prefix match also tolerates trailing decimals.
        val amounts = texts.map { it.filter(Char::isDigit) }
        assertTrue(texts.toString(), amounts.any { it.startsWith("1205") } && amounts.any { it.startsWith("45") } && amounts.any { it.startsWith("300") })

        // the expense chip: only the two payments stay
        AppRun.tap(activity.getString(R.string.history_expense))
        // Waits until Salary, the only income, is gone while Internet stays. This shows the filter
        // has applied, not merely that the list is empty or still loading.
        AppRun.waitFor("the expenses only") { "Salary" !in AppRun.texts(activity) && "Internet" in AppRun.texts(activity) }
        assertTrue("Electricity" in AppRun.texts(activity))

        // a payment's details, then its receipt with the bank's stamp
        AppRun.tap("Electricity")
        // Tapping Electricity opened the payment's details, and the receipt button is on that
        // screen, so the two taps must run in this order.
        AppRun.tap(activity.getString(R.string.history_receipt))
        // The receipt is recognised by the stamp text the server routes provide; its destination
        // is checked afterwards.
        AppRun.waitFor("the receipt") { HistoryRoutes.STAMP[1] in AppRun.texts(activity) }
        println("RECEIPT: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertEquals("composeReceiptFragment", AppRun.destination(activity))
        // The receipt shows only the chosen payment, so another operation's title must not be on
        // screen.
        assertFalse("Internet" in AppRun.texts(activity))
    }

    /** Taps the list row (a view) that shows [text], as a finger on its words does. */
    private fun tapRow(activity: android.app.Activity, text: String) {
        // A depth-first search for a shown TextView whose whole text equals text.
        // firstNotNullOfOrNull stops at the first match in child order, so with duplicate texts
        // the earliest in the tree wins.
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        AppRun.waitFor("the row '$text'") { find(activity.window.decorView) != null }
        var v: View = find(activity.window.decorView)!!
        // Climbs from the text to its nearest clickable ancestor, the row, as a touch on the words
        // would be handled. If no ancestor up to the decor view is clickable, the cast of the
        // root's non-View parent throws.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        // Lets the click's navigation or fragment transaction run before the caller looks for its
        // result.
        AppRun.idle()
    }

    /** A history push opens the older history list; an incoming transfer's details send its sender a reply the server keeps. */
    @Test
    fun aHistoryPushListsTheOperationsAndATransferIsAnswered() {
        val activity = AppRun.signedIn("992900000603", "Farrukh")
        val state = AppRun.server.state()
        val user = state.user("992900000603")
        val wallet = state.wallet(user)["id"].toString()
        state.addTransaction(user, wallet, "-30", "Water")
        // addTransaction returns the operation's map; setting operationType on it marks this
        // operation as a transfer, the kind whose details are expected to offer a reply.
        state.addTransaction(user, wallet, "250", "Transfer from Aziz")["operationType"] = "transfer"
        // Waits for home before the push, so the new intent reaches a settled activity.
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        val push = """{"title":"History","message":"See your operations","category":"OpenUISection","sectionName":"viewHistory"}"""
        // callActivityOnNewIntent hands the push to the running activity as a tapped notification
        // would. The notification extra carries the JSON, and its sectionName selects the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the history") { AppRun.destination(activity) == "historyFragment" }
        AppRun.waitFor("the operations") { "Water" in AppRun.texts(activity) && "Transfer from Aziz" in AppRun.texts(activity) }

        tapRow(activity, "Transfer from Aziz")
        AppRun.waitFor("the details") { activity.supportFragmentManager.findFragmentByTag("HistoryDetailsFragment") != null }
        // The details are a fragment found by tag, and their buttons are looked up under its own
        // root view.
        val details = activity.supportFragmentManager.findFragmentByTag("HistoryDetailsFragment")!!.requireView()
        val send = details.findViewById<View>(R.id.send_message)!!
        // performClick also works on a view that is not shown, so waiting for isShown keeps the
        // test to what a user could tap.
        AppRun.waitFor("the reply button") { send.isShown }
        send.performClick()
        AppRun.waitFor("the reply") { activity.supportFragmentManager.findFragmentByTag("HistorySendMessageDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("HistorySendMessageDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.message_text)!!.setText("Thank you, Aziz")
        dialog.findViewById<View>(R.id.sendBtn)!!.performClick()
        // The server keeps replies in the user's transactionMessages; the wait ends once one holds
        // exactly the typed text.
        AppRun.waitFor("the reply on the server") { user.transactionMessages.any { it["message"] == "Thank you, Aziz" } }
    }

    /**
     * A rotation re-creates the older history's sheets without their callers' callbacks: the amount filter and a
     * payment's support sheet close, and the history and the payment's details go on.
     */
    @Test
    fun theOlderHistorysSheetsCloseWhenARotationRecreatesThem() {
        val activity = AppRun.signedIn("992900000609", "Malika")
        val state = AppRun.server.state()
        val user = state.user("992900000609")
        state.addTransaction(user, state.wallet(user)["id"].toString(), "-30", "Water")
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        val push = """{"title":"History","message":"See your operations","category":"OpenUISection","sectionName":"viewHistory"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the operation") { AppRun.destination(activity) == "historyFragment" && "Water" in AppRun.texts(activity) }

        // The RecyclerView only lays out chips near the visible positions, so scrolling first lets
        // tapRow find the amount chip's text shown.
        activity.findViewById<RecyclerView>(R.id.filter_recyclerView)!!.scrollToPosition(2) // the amount chip, as a swipe brings it
        tapRow(activity, activity.getString(R.string.amount_title))
        AppRun.waitFor("the amount filter") { activity.supportFragmentManager.fragments.any { it is FilterBottomSheet } }
        // recreate returns the new activity; from here on the old one is not used.
        val rotated = AppRun.recreate()
        // Checked with no wait, so the filter sheet must already be gone when recreate returns.
        assertTrue(rotated.supportFragmentManager.fragments.none { it is FilterBottomSheet })

        AppRun.waitFor("the operation again") { "Water" in AppRun.texts(rotated) }
        tapRow(rotated, "Water")
        AppRun.waitFor("the details") { rotated.supportFragmentManager.findFragmentByTag("HistoryDetailsFragment") != null }
        val help = rotated.supportFragmentManager.findFragmentByTag("HistoryDetailsFragment")!!.requireView().findViewById<View>(R.id.help)!!
        AppRun.waitFor("the help button") { help.isShown }
        help.performClick(); AppRun.idle()
        AppRun.waitFor("the support sheet") { rotated.supportFragmentManager.findFragmentByTag("SUPPORT_BOTTOM_SHEET") != null }
        val again = AppRun.recreate()
        // After a second rotation the support sheet must be gone, while the details fragment it
        // was opened from is restored.
        assertNull(again.supportFragmentManager.findFragmentByTag("SUPPORT_BOTTOM_SHEET"))
        assertNotNull(again.supportFragmentManager.findFragmentByTag("HistoryDetailsFragment"))
    }

    /** The older history list opens its analytics, then a payment's details open the older receipt with the bank's stamp. */
    @Test
    fun theOlderHistoryShowsItsAnalyticsAndAPaymentsReceipt() {
        val activity = AppRun.signedIn("992900000605", "Shahlo")
        val state = AppRun.server.state()
        val user = state.user("992900000605")
        state.setWalletBalance(user, "500")
        val paid = state.addTransaction(user, state.wallet(user)["id"].toString(), "-64.30", "Mobile")
        paid["date"] = "${paid["date"]}Z" // the older receipt reads the time as a UTC instant, as the bank's server sends it
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        val push = """{"title":"History","message":"See your operations","category":"OpenUISection","sectionName":"viewHistory"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the operation") { AppRun.destination(activity) == "historyFragment" && "Mobile" in AppRun.texts(activity) }

        val analytics = activity.findViewById<View>(R.id.analytics)!!
        AppRun.waitFor("the analytics button") { analytics.isShown }
        analytics.performClick()
        AppRun.waitFor("the analytics") { AppRun.destination(activity) == "analytics_fragment" }
        // Compared by prefix, so anything after the number does not matter. The null-safe reads
        // let the wait poll before the view exists.
        AppRun.waitFor("the chart's total") { activity.findViewById<android.widget.TextView>(R.id.total_amount)?.text?.startsWith("1970,49") == true }
        // The title layout opens a choice, and the km entry changes the title; the check uses the
        // exact Russian string the screen then shows.
        activity.findViewById<View>(R.id.title_layout)!!.performClick(); AppRun.idle()
        activity.findViewById<View>(R.id.km)!!.performClick(); AppRun.idle()
        assertEquals("Аналитика карты", activity.findViewById<android.widget.TextView>(R.id.title_txt)!!.text.toString())
        // backToHistory must return to historyFragment, where the receipt steps start.
        activity.findViewById<View>(R.id.backToHistory)!!.performClick()
        AppRun.waitFor("the history again") { AppRun.destination(activity) == "historyFragment" }

        tapRow(activity, "Mobile")
        AppRun.waitFor("the details") { activity.supportFragmentManager.findFragmentByTag("HistoryDetailsFragment") != null }
        val receipt = activity.supportFragmentManager.findFragmentByTag("HistoryDetailsFragment")!!.requireView().findViewById<View>(R.id.getReceipt)!!
        AppRun.waitFor("the receipt button") { receipt.isShown }
        receipt.performClick()
        AppRun.waitFor("the receipt") { AppRun.destination(activity) == "receiptFragment" }
        // toString on a null text gives the string null, so the wait keeps polling until the stamp
        // view exists and shows the stamp.
        AppRun.waitFor("the bank's stamp") { activity.findViewById<android.widget.TextView>(R.id.stamp)?.text.toString() == HistoryRoutes.STAMP[1] }
        // Only the digits are compared: -64.30 shown as 64,30 gives 6430.
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.amount_title_receipt)!!.text.filter(Char::isDigit).startsWith("6430"))
    }

    /** A user with no operations sees the History tab's empty state, and the older history a push opens shows its own. */
    @Test
    fun aUserWithNoOperationsSeesTheEmptyHistory() {
        val activity = AppRun.signedIn("992900000607", "Dilnoza")
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        val push = """{"title":"History","message":"See your operations","category":"OpenUISection","sectionName":"viewHistory"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        // The older history has its own empty text; the History tab below is checked against a
        // different string.
        AppRun.waitFor("the older history's empty state") { AppRun.destination(activity) == "historyFragment" && activity.getString(R.string.history_empty_txt) in AppRun.texts(activity) }
        // Back leaves the older history, so the bottom History tab can then be tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.tap(activity.getString(R.string.history))
        AppRun.waitFor("the empty history") { activity.getString(R.string.deposits_history_empty_title) in AppRun.texts(activity) }
    }
}

/**
 * A rotation re-creates the History tab's filter sheets without the list's view model and callbacks: the payment
 * method's and the operation type's sheets close, and the list goes on. A class of its own: a second app run.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryListSheetsRotatedTest {

    @Test
    fun theFilterSheetsCloseWhenARotationRecreatesThem() {
        val activity = AppRun.signedIn("992900000647", "Farzona")
        val state = AppRun.server.state()
        val user = state.user("992900000647")
        state.addTransaction(user, state.wallet(user)["id"].toString(), "-30", "Water")
        AppRun.tap(activity.getString(R.string.history))
        AppRun.waitFor("the history") { "Water" in AppRun.texts(activity) }

        // Each sheet is opened by its chip's text and detected by fragment type. After the
        // rotation it must be gone at once, with no wait.
        AppRun.tap(activity.getString(R.string.history_payment_method))
        AppRun.waitFor("the payment method's sheet") { activity.supportFragmentManager.fragments.any { it is PaymentMethodBottomSheetFragment } }
        val rotated = AppRun.recreate()
        assertTrue(rotated.supportFragmentManager.fragments.none { it is PaymentMethodBottomSheetFragment })
        AppRun.waitFor("the history again") { "Water" in AppRun.texts(rotated) }

        // After a rotation, strings and fragments are read from the new activity.
        AppRun.tap(rotated.getString(R.string.history_operation_type))
        AppRun.waitFor("the operation type's sheet") { rotated.supportFragmentManager.fragments.any { it is PaymentTypeBottomSheetFragment } }
        val again = AppRun.recreate()
        assertTrue(again.supportFragmentManager.fragments.none { it is PaymentTypeBottomSheetFragment })
        AppRun.waitFor("the history once more") { "Water" in AppRun.texts(again) }
    }
}
