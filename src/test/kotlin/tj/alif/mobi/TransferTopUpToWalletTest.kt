package tj.alif.mobi

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.alif.mobi.card.CardFragment
import tj.alif.mobi.card.CardsFragment
import tj.alif.mobi.card.CardContentFragment
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationData
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiFragment
import tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel

/** The older card details' "all contacts" opens the wallet transfer (TopUpToAlifMobiFirstFragment); a typed number goes on to its amount screen. */
@RunWith(RobolectricTestRunner::class)
class TransferTopUpToWalletTest {
    private val state = AppRun.server.state()

    @Test
    fun aTypedWalletNumberGoesOnToTheAmountScreen() {
        val user = state.createUser("992900001601", 1)
        val card = state.addCard(user, "4444555566661111", "Salary", "Classic", "500")
        state.createUser("992900001602", 1)
        PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext()).notificationData =
            """{"category":"OpenUISection","sectionName":"addCard"}"""
        val activity = AppRun.signedIn("992900001601", "Ali")
        fun tab(): CardsFragment? = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<CardFragment>()?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<CardContentFragment>()?.firstOrNull { it.view != null }
            ?.childFragmentManager?.fragments?.filterIsInstance<CardsFragment>()?.firstOrNull { it.view != null }
        fun row(): View? = tab()?.let { t ->
            val at = t.cardAdapter.cardList.indexOfFirst { (it as? CardPayload)?.id == card["id"] }
            if (at < 0) null else t.binding.cardRecycler.findViewHolderForAdapterPosition(at)?.itemView
        }
        AppRun.waitFor("the card's row", 40) { AppRun.destination(activity) == "cardFragment" && row() != null }
        row()!!.performClick(); AppRun.idle()
        AppRun.waitFor("the card's details") { AppRun.destination(activity) == "cardDetailsFragment" }
        activity.findViewById<View>(R.id.card_allContacts)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the wallet transfer") { AppRun.destination(activity) == "topUpToAlifMobiFirstFragment" }
        Transfer.typeView(activity, R.id.account, "900001602")
        Transfer.views().last { it.id == R.id.continueBtn }.performClick(); AppRun.idle()
        AppRun.waitFor("the amount screen") { AppRun.destination(activity) == "topUpToAlifMobiSecondFragment" }
    }
}

/**
 * The wallet transfer's older screen (TopUpToAlifMobiFragment), which no action of the app opens (the test opens it by
 * its nav-graph id): a number the wallet lookup refuses stays refused when the user leaves the field; a wallet passed
 * with the other country's dial code keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class TransferTopUpToWalletScreenTest {
    private val state = AppRun.server.state()

    /** Signs in a user with 500 in the wallet and opens the screen with [args], once its countries' masks are in. */
    private fun open(phone: String, args: Bundle): FragmentActivity {
        state.setWalletBalance(state.createUser(phone, 1), "500")
        val activity = AppRun.signedIn(phone, "Ali")
        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.topUpToAlifMobiFragment, args)
        fun screen() = host.childFragmentManager.primaryNavigationFragment as? TopUpToAlifMobiFragment
        AppRun.waitFor("the wallet screen") { screen()?.view != null }
        AppRun.waitFor("the countries") { ViewModelProvider(screen()!!)[TopUpToAlifMobiViewModel::class.java].countries.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the wallet field set for the mask's country
        AppRun.idle()
        return activity
    }

    /** Types [number] into the wallet field as its text (the field's mask puts +992 before the digits). */
    private fun wallet(activity: FragmentActivity, number: String) {
        activity.findViewById<EditText>(R.id.walletNumber)!!.apply { requestFocus(); setText(number) }
        AppRun.idle()
    }

    /** Moves to the amount field, as a finger on it does (the wallet field loses its focus), and types [amount] if given. */
    private fun amount(amount: String? = null) {
        (Transfer.views().last { it.id == R.id.amountPayment } as EditText).apply { requestFocus(); amount?.let { setText(it) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppRun.idle()
    }

    @Test
    fun aNumberWithoutAWalletStaysRefusedWhenTheFieldIsLeft() {
        state.createUser("992900001612", 1)
        val activity = open("992900001611", Bundle())
        AppRun.waitFor("the payment methods") { Transfer.methodsListed() }
        val button = Transfer.views().last { it.id == R.id.continueBtn }
        val field = activity.findViewById<TextInputLayout>(R.id.phoneEditTextInputLayout)!!
        val loader = activity.findViewById<View>(R.id.walletStatusLoader)!!
        amount("120")
        wallet(activity, "+900001612")
        AppRun.waitFor("the wallet found") { loader.visibility == View.GONE && field.error == null }
        amount()
        AppRun.waitFor("the button for the wallet found") { button.isEnabled }
        wallet(activity, "+900009999")
        AppRun.waitFor("the lookup's refusal") { field.error?.toString() == "Wallet not found" && !button.isEnabled }
        amount()
        assertFalse(button.isEnabled)
    }

    @Test
    fun aWalletWithTheOtherCountrysDialCodeKeepsIt() {
        val activity = open("992900001613", bundleOf("account" to "+998 90 123 45 67"))
        val wallet = activity.findViewById<EditText>(R.id.walletNumber)!!.text.toString()
        assertTrue(wallet, wallet.startsWith("+998"))
    }
}
