package tj.alif.mobi

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.card.CardFragment
import tj.alif.mobi.card.CardsFragment
import tj.alif.mobi.card.CardContentFragment
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationData
import tj.alif.mobi.core.model.card.CardPayload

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
