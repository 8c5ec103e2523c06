package tj.alif.mobi

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tj.alif.mobi.payment.PrefixBottomDialog
import tj.alif.mobi.payment.TaxInfoDialogFragment

/** Steps on the payment screens' views (the activity's window and its dialogs), as a finger and the keyboard do them. */
object PayScreen {
    fun views(): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        AppRun.windows().forEach { walk(it) }
        return out
    }

    fun text(text: String): TextView? = views().filterIsInstance<TextView>().lastOrNull { it !is EditText && it.text.toString() == text }

    fun view(id: Int): View? = views().lastOrNull { it.id == id }

    /** Taps the nearest clickable view that holds the text [text]. */
    fun tap(text: String) {
        AppRun.waitFor("'$text' on screen") { text(text) != null }
        var v: View? = text(text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppRun.idle()
    }

    fun type(id: Int, text: String) {
        AppRun.waitFor("field $id") { view(id) != null }
        (view(id) as EditText).apply { requestFocus(); setText(text) }
        AppRun.idle()
    }

    /** Types [text] into the field [id] key by key, as the soft keyboard commits each one at the cursor. */
    fun typeKeys(id: Int, text: String) {
        AppRun.waitFor("field $id") { view(id) != null }
        val field = view(id) as EditText
        field.requestFocus()
        AppRun.idle()
        val keyboard = field.onCreateInputConnection(EditorInfo())!!
        text.forEach { keyboard.commitText(it.toString(), 1); AppRun.idle() }
    }

    /** From home, opens the providers and the provider found by searching [search]. */
    fun openProvider(activity: FragmentActivity, search: String, title: String) {
        AppRun.tap(activity.getString(R.string.payment)) // home's payment button
        AppRun.waitFor("the providers") { AppRun.destination(activity) == "providerFragment" }
        type(R.id.search, search)
        tap(title)
        AppRun.waitFor("the payment screen") { AppRun.destination(activity) == "paymentFragment" }
    }

    /** The last Compose text field on screen. */
    fun field(): SemanticsNode? = AppRun.windows().reversed().firstNotNullOfOrNull { w ->
        AppRun.nodes(w).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
    }

    /** Types [text] into the last Compose text field, again while the screen is still settling and drops it. */
    fun typeCompose(text: String) {
        AppRun.waitFor("'$text' typed") {
            val f = field() ?: return@waitFor false
            if (f.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty())
                f.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            !field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty()
        }
    }

    /** Whether the clickable showing [text] is enabled. */
    fun enabled(text: String): Boolean =
        AppRun.clickable(text)?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true

    /** From home, the Mobile category's operator detection: the number typed, the operator the server names awaited. */
    fun openAutoDetect(activity: FragmentActivity, phone: String) {
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the providers") { AppRun.destination(activity) == "providerFragment" }
        tap("Mobile")
        tap(activity.getString(R.string.provider_automatic_opetator_detection))
        AppRun.waitFor("the operator detection") { AppRun.destination(activity) == "autoDetectFragment" }
        // The contacts access sheet opens while the permission is denied: closed if it shows, as a user without contacts does
        val close = activity.getString(R.string.close)
        runCatching { AppRun.waitFor("the contacts access sheet", 3) { AppRun.clickable(close) != null } }
        if (AppRun.clickable(close) != null) AppRun.tap(close)
        typeCompose(phone)
    }
}

/** Paying a utility provider found by search, and an account the provider does not know. */
@RunWith(RobolectricTestRunner::class)
class PayProviderTest {
    @Test
    fun payAProviderFoundBySearch() {
        val activity = AppRun.signedIn("992900001101", "Farrukh")
        val state = AppRun.server.state()
        val user = state.user("992900001101")
        state.setWalletBalance(user, "1000")
        state.providerAccounts["301:123456"] = "F. Rahimov"
        PayScreen.openProvider(activity, "Electr", "Electricity")
        PayScreen.type(R.id.phonePayment, "123456")
        AppRun.waitFor("the account holder") { PayScreen.text("F. Rahimov") != null }
        // an amount below one, typed key by key, stays in the field
        PayScreen.typeKeys(R.id.amountPayment, "0.5")
        assertEquals("0.5", (PayScreen.view(R.id.amountPayment) as EditText).text.toString())
        PayScreen.type(R.id.amountPayment, "150")
        AppRun.waitFor("the pay button") { PayScreen.view(R.id.paymentButton)?.isEnabled == true && Transfer.methodsListed() }
        PayScreen.view(R.id.paymentButton)!!.performClick()
        AppRun.idle()
        AppRun.waitFor("the confirmation") { activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet")!!
        sheet.requireView().findViewById<View>(R.id.paymentButton)!!.performClick()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }
        println("PAY: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")

        assertEquals("850.00", state.wallet(user)["balance"])
        val t = user.transactions.last()
        assertEquals("Electricity", t["description"])
        assertEquals("123456", t["destAccount"])

        // the way home opens the TJ home with the new balance and the user's cards; back reopens no result page
        state.addCard(user, "4444555566667777", "Visa Gold", "Classic", "77.30")
        PayScreen.view(R.id.btnGoToMain)!!.performClick()
        AppRun.waitFor("home's balance and card", 20) { AppRun.destination(activity) == "rootFragment" &&
            AppRun.texts(activity).map { it.filterNot(Char::isWhitespace) }.let { s -> s.any { it.startsWith("850") } && s.any { it.startsWith("77,30") } } }
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        assertEquals("rootFragment", AppRun.destination(activity))
    }

    /** A provider whose commission tier is a fixed fee: the confirmation's withdrawal is the amount and the fee. */
    @Test
    fun aFixedFeeIsInTheWithdrawalSum() {
        val activity = AppRun.signedIn("992900001107", "Zarina")
        val state = AppRun.server.state()
        val user = state.user("992900001107")
        state.setWalletBalance(user, "1000")
        state.providerAccounts["303:246810"] = "Z. Karimova"
        PayScreen.openProvider(activity, "Gas", "Gas") // 3 somoni a payment (PaymentRoutes.FEES)
        PayScreen.type(R.id.phonePayment, "246810")
        AppRun.waitFor("the account holder") { PayScreen.text("Z. Karimova") != null }
        PayScreen.type(R.id.amountPayment, "150")
        AppRun.waitFor("the pay button") { PayScreen.view(R.id.paymentButton)?.isEnabled == true && Transfer.methodsListed() }
        PayScreen.view(R.id.paymentButton)!!.performClick()
        AppRun.idle()
        AppRun.waitFor("the confirmation") { activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet")!!.requireView()
        assertEquals("3", sheet.findViewById<TextView>(R.id.commission)!!.text.toString().substringBefore(" "))
        assertEquals("153", sheet.findViewById<TextView>(R.id.withdrawalAmount)!!.text.toString().substringBefore(" ")) // 150 and the fee

        sheet.findViewById<View>(R.id.paymentButton)!!.performClick()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }
        assertEquals("847.00", state.wallet(user)["balance"])
        assertEquals("3.0", user.transactions.last()["commission"])
    }

    @Test
    fun anAccountTheProviderDoesNotKnowIsRefused() {
        val activity = AppRun.signedIn("992900001102", "Sitora")
        val state = AppRun.server.state()
        val user = state.user("992900001102")
        state.setWalletBalance(user, "1000")
        PayScreen.openProvider(activity, "Water", "Water")
        PayScreen.type(R.id.phonePayment, "654321")
        val message = "Account 654321 is not found at Water" // the server's check
        AppRun.waitFor("the refusal") { AppRun.texts(activity).contains(message) }

        assertFalse(PayScreen.view(R.id.paymentButton)!!.isEnabled)
        assertEquals("1000.00", state.wallet(user)["balance"])
        assertTrue(user.transactions.isEmpty())
    }

    @Test
    fun suggestAProviderTheSearchDoesNotFind() {
        val activity = AppRun.signedIn("992900001105", "Nilufar")
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the providers") { AppRun.destination(activity) == "providerFragment" }
        PayScreen.type(R.id.search, "Gym")
        PayScreen.tap("Offer") // the empty result's offer button
        val hint = activity.getString(R.string.provider_name_of_payment)
        AppRun.waitFor("the suggestion sheet") { PayScreen.views().any { it is EditText && it.hint == hint } }
        (PayScreen.views().last { it is EditText && it.hint == hint } as EditText).setText("City gym")
        PayScreen.tap(activity.getString(R.string.send))
        AppRun.waitFor("the suggestion sent") { "City gym" in AppRun.server.state().suggestedProviders }
    }

    /**
     * A mobile top-up to a number whose operator the server detects, after a number of no known operator is
     * refused (one screen: a second operator detection in the same test process takes no typing).
     */
    @Test
    fun topUpAPhoneWhoseOperatorTheServerDetects() {
        val activity = AppRun.signedIn("992900001106", "Dilshod")
        val state = AppRun.server.state()
        val user = state.user("992900001106")
        state.setWalletBalance(user, "1000")
        PayScreen.openAutoDetect(activity, "+992771234567")
        AppRun.waitFor("the refusal") { "The operator of this number is unknown" in AppRun.texts(activity) }
        assertFalse(PayScreen.enabled(activity.getString(R.string.forward)))

        PayScreen.field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("+992901234567"))
        AppRun.waitFor("the operator") { "Mobile operator 1" in AppRun.texts(activity) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the top-up screen") { AppRun.texts(activity).contains(activity.getString(R.string.amount_title)) }
        PayScreen.typeCompose("25")
        AppRun.waitFor("the forward button enabled") { PayScreen.enabled(activity.getString(R.string.forward)) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.tap(activity.getString(R.string.profile_email_confirm)) // the confirmation sheet
        AppRun.waitFor("the result") { AppRun.destination(activity) == "qrPaymentSuccessFragment" }
        println("MOBILE: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")

        assertEquals("975.00", state.wallet(user)["balance"])
        val t = user.transactions.last()
        assertEquals("Mobile operator 1", t["description"])
        assertEquals("901234567", t["destAccount"])
    }
}

/**
 * A payment's result page: its details opened, the icons above them fade out with the opening sheet and are made
 * transparent only when the sheet's transition ends (a class of its own: a second app run in one JVM).
 */
@RunWith(RobolectricTestRunner::class)
class PayProviderResultDetailsTest {
    @Test
    fun theDetailsHideTheIconsWhenTheirTransitionEnds() {
        val activity = AppRun.signedIn("992900001108", "Komil")
        val state = AppRun.server.state()
        state.setWalletBalance(state.user("992900001108"), "1000")
        state.providerAccounts["301:135790"] = "K. Nazarov"
        PayScreen.openProvider(activity, "Electr", "Electricity")
        PayScreen.type(R.id.phonePayment, "135790")
        AppRun.waitFor("the account holder") { PayScreen.text("K. Nazarov") != null }
        PayScreen.type(R.id.amountPayment, "150")
        AppRun.waitFor("the pay button") { PayScreen.view(R.id.paymentButton)?.isEnabled == true && Transfer.methodsListed() }
        PayScreen.view(R.id.paymentButton)!!.performClick()
        AppRun.idle()
        AppRun.waitFor("the confirmation") { activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet") != null }
        activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet")!!.requireView()
            .findViewById<View>(R.id.paymentButton)!!.performClick()
        AppRun.waitFor("the result's sheet at rest") { AppRun.destination(activity) == "paymentResultFragment" &&
            (PayScreen.view(R.id.mapSheet)!!.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentHeight == 0.56f }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // the page's entry ends

        val icons = PayScreen.view(R.id.clIcons)!!
        PayScreen.view(R.id.tvAdd)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)) // the 300 ms fade-out under way
        assertEquals(1f, icons.alpha, 0f)
        AppRun.waitFor("the icons made transparent at the transition's end") { icons.alpha == 0f }
    }
}

/**
 * A property tax's offices, which the server's check names once the amount is focused, re-created by a rotation without
 * the payment screen's listener, close (a class of its own: a second app run in one JVM).
 */
@RunWith(RobolectricTestRunner::class)
class PayProviderTaxOfficesRotatedTest {
    private fun offices(fm: FragmentManager) = AppRun.fragments(fm).filterIsInstance<TaxInfoDialogFragment>()

    @Test
    fun theTaxOfficesCloseWhenARotationRecreatesThem() {
        val activity = AppRun.signedIn("992900001109", "Anvar")
        PayScreen.openProvider(activity, "Property", "Property tax")
        PayScreen.type(R.id.phonePayment, "123456789")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // the account field's one-second debounce
        PayScreen.type(R.id.amountPayment, "150")
        AppRun.waitFor("the tax offices") { offices(activity.supportFragmentManager).isNotEmpty() }
        val rotated = AppRun.recreate()
        // the page may ask for the offices anew: only a dialog with the screen's listener stays
        assertTrue(offices(rotated.supportFragmentManager).all { it.listener != null })
    }
}

/**
 * A provider whose account takes a functional prefix, picked from a sheet: the sheet, re-created by a rotation without the
 * payment screen's prefixes and callback, closes, and the payment screen stays (a class of its own: a second app run in
 * one JVM).
 */
@RunWith(RobolectricTestRunner::class)
class PayProviderPrefixRotatedTest {
    private fun sheets(activity: FragmentActivity) = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<PrefixBottomDialog>()

    @Test
    fun thePrefixSheetClosesWhenARotationRecreatesIt() {
        AppRun.server.state().createUser("992900001110", 1).config["functionalPrefix"] = listOf("01", "02")
        val activity = AppRun.signedIn("992900001110", "Anvar")
        PayScreen.openProvider(activity, "Home", "Home internet")
        AppRun.waitFor("the prefix field") { (PayScreen.view(R.id.spinnerEditText) as? EditText)?.text?.toString() == "01" }
        PayScreen.view(R.id.spinnerEditText)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the prefixes") { sheets(activity).isNotEmpty() }
        val rotated = AppRun.recreate()
        assertTrue(sheets(rotated).isEmpty())
        assertEquals("paymentFragment", AppRun.destination(rotated))
    }
}

/** A search that finds more providers than a page: the first page's end adds the next below it (a class of its own: a second app run in one JVM). */
@RunWith(RobolectricTestRunner::class)
class PayProviderSearchPagesTest {
    @Test
    fun theFirstPagesEndAddsTheNextPage() {
        val activity = AppRun.signedIn("992900001109", "Anvar")
        AppRun.server.state().user("992900001109").config["moreProviders"] = 11 // one more than the app's page of 10
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the providers") { AppRun.destination(activity) == "providerFragment" }
        PayScreen.type(R.id.search, "Tuition")
        AppRun.waitFor("the first page") { PayScreen.text("Tuition 1") != null }
        val list = PayScreen.view(R.id.providersRecycler) as RecyclerView
        list.scrollToPosition(9) // the first page's end
        AppRun.waitFor("the next page below the first") { list.adapter!!.itemCount == 11 }
        list.scrollToPosition(10)
        AppRun.waitFor("the next page's row") { PayScreen.text("Tuition 11") != null }
    }
}
