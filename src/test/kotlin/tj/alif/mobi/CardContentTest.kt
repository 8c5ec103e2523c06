package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tj.alif.mobi.card.AmountSelectBottomSheet
import tj.alif.mobi.card.CardContentFragment
import tj.alif.mobi.card.CardFragment
import tj.alif.mobi.card.CardsFragment
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationData
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.Cards

/**
 * The card list and a card's details on the older card screens (a push's addCard section: CardFragment's pages of CardContentFragment):
 * the Alif cards listed, one moved up in edit mode and the order saved on the server, the Visa order opened from the list;
 * a card's older details (CardDetailsFragment) rename it (CardRenameFragment), block it and unblock it; a Solar card's delete it (once).
 */
@RunWith(RobolectricTestRunner::class)
class CardContentTest {

    fun firstPage(activity: FragmentActivity): CardContentFragment? {
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return null
        val cards = host.childFragmentManager.fragments.filterIsInstance<CardFragment>().firstOrNull() ?: return null
        return cards.childFragmentManager.fragments.filterIsInstance<CardContentFragment>().firstOrNull { it.view != null }
    }

    fun alifTab(page: CardContentFragment): CardsFragment? =
        page.childFragmentManager.fragments.filterIsInstance<CardsFragment>()
            .firstOrNull { it.view != null && it.arguments?.getParcelable<Cards>("data")?.type == 1 }

    /** Signs in with a push for the addCard section waiting: home opens the older card list (CardFragment). */
    fun openList(phone: String): FragmentActivity {
        PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext()).notificationData =
            """{"category":"OpenUISection","sectionName":"addCard"}"""
        val activity = AppRun.signedIn(phone, "Nodir")
        AppRun.waitFor("the card list") { AppRun.destination(activity) == "cardFragment" && firstPage(activity)?.let { alifTab(it) } != null }
        return activity
    }

    fun row(tab: CardsFragment, card: Map<String, Any?>): View? {
        val at = tab.cardAdapter.cardList.indexOfFirst { (it as? CardPayload)?.id == card["id"] }
        return if (at < 0) null else tab.binding.cardRecycler.findViewHolderForAdapterPosition(at)?.itemView
    }

    /** The view [id] of this screen itself, not of the pages in its ViewPager (they have views of the same ids). */
    private fun ownView(root: View, id: Int): View? = if (root !is ViewGroup) null else
        (0 until root.childCount).map(root::getChildAt).let { kids ->
            kids.firstOrNull { it.id == id } ?: kids.filter { it !is ViewPager }.firstNotNullOfOrNull { ownView(it, id) }
        }

    @Test
    fun cardsListedAndReorderedThenTheVisaOrderOpens() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000911", 1)
        val salary = state.addCard(user, "4444555566661111", "Salary", "Classic", "500")
        val travel = state.addCard(user, "4444555566662222", "Travel", "Classic", "75")
        val activity = openList("992900000911")
        val page = firstPage(activity)!!
        val tab = alifTab(page)!!
        AppRun.waitFor("the card rows") { row(tab, travel) != null && "Travel" in AppRun.texts(activity) }

        // a long press starts the edit mode, a drag moves Travel above Salary, Save sends the order
        val from = tab.cardAdapter.cardList.indexOfFirst { (it as? CardPayload)?.id == travel["id"] }
        val to = tab.cardAdapter.cardList.indexOfFirst { (it as? CardPayload)?.id == salary["id"] }
        row(tab, travel)!!.performLongClick()
        AppRun.idle()
        val save = page.requireView().findViewById<TextView>(R.id.right_txt)!!
        AppRun.waitFor("the Save button") { save.text.toString() == activity.getString(R.string.save) }
        tab.cardAdapter.onRowMoved(from, to)
        save.performClick()
        AppRun.waitFor("the new order on the server") { (travel["positionOrder"] as Int) < (salary["positionOrder"] as Int) }
        assertEquals(activity.getString(R.string.add), save.text.toString())

        // the Visa card is ordered from the same list
        ownView(page.requireView(), R.id.orderVisa)!!.performClick()
        AppRun.waitFor("the order flow") { AppRun.destination(activity) == "visaOrderContainer" }
    }

    @Test
    fun aCardsOlderDetailsRenameBlockAndUnblockIt() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000912", 1)
        val card = state.addCard(user, "4444555566661111", "Salary", "Classic", "500")
        val id = card["id"].toString()
        val activity = openList("992900000912")
        val tab = alifTab(firstPage(activity)!!)!!
        AppRun.waitFor("the card's row") { row(tab, card) != null }
        row(tab, card)!!.performClick()
        AppRun.waitFor("the card's details") { AppRun.destination(activity) == "cardDetailsFragment" }

        // rename: the new name is stored and shown back on the details
        activity.findViewById<View>(R.id.card_rename)!!.performClick()
        AppRun.waitFor("the rename screen") { AppRun.destination(activity) == "cardRenameFragment" }
        activity.findViewById<EditText>(R.id.editText)!!.setText("Daily")
        activity.findViewById<View>(R.id.saveBtn)!!.performClick()
        AppRun.waitFor("the rename on the server") { state.card(user, id)["cardName"] == "Daily" }
        AppRun.waitFor("the details with the new name") {
            AppRun.destination(activity) == "cardDetailsFragment" && activity.findViewById<TextView>(R.id.card_title)?.text?.toString() == "Daily"
        }

        // block (confirmed in the app's dialog), then unblock from the blocked view
        activity.findViewById<View>(R.id.tvVisaBlock)!!.performClick()
        AppRun.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        AppRun.waitFor("the card blocked") { state.card(user, id)["status"] == "declared" }
        AppRun.waitFor("the unblock button") { activity.findViewById<View>(R.id.card_unlock)?.isShown == true }
        activity.findViewById<View>(R.id.card_unlock)!!.performClick()
        AppRun.waitFor("the card unblocked") { state.card(user, id)["status"] == "active" }
    }

    @Test
    fun aSolarCardsOlderDetailsDeleteIt() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000913", 1)
        val card = state.addCard(user, "4444555566663333", "Solar", "Classic", "20")
        card["gate"] = "solar" // the older details delete a Solar card where they block the others
        val activity = openList("992900000913")
        val tab = alifTab(firstPage(activity)!!)!!
        AppRun.waitFor("the card's row") { row(tab, card) != null }
        row(tab, card)!!.performClick()
        AppRun.waitFor("the card's details") { AppRun.destination(activity) == "cardDetailsFragment" }

        activity.findViewById<View>(R.id.tvVisaBlock)!!.performClick()
        AppRun.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        AppRun.waitFor("the card deleted") { state.card(user, card["id"].toString()) == null && ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.confirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!.performClick()
        AppRun.waitFor("back on the list") { AppRun.destination(activity) == "cardFragment" }
        assertEquals(1, AppRun.server.log().count { it.startsWith("DELETE ") && it.contains(card["id"].toString()) })
    }
}

/**
 * A procard card that is no Classic card: its older details' account selector opens the accounts sheet, which a rotation
 * re-creates without the details' listener, so it closes, and the details stay. A class of its own: an app run.
 */
@RunWith(RobolectricTestRunner::class)
class CardContentAccountsRotatedTest {
    private fun sheets(activity: FragmentActivity) =
        AppRun.fragments(activity.supportFragmentManager).filterIsInstance<AmountSelectBottomSheet>()

    @Test
    fun theAccountsSheetClosesWhenARotationRecreatesIt() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000917", 1)
        val card = state.addCard(user, "4444555566665555", "Gold", "Gold", "300")
        val screens = CardContentTest()
        val activity = screens.openList("992900000917")
        val tab = screens.alifTab(screens.firstPage(activity)!!)!!
        AppRun.waitFor("the card's row") { screens.row(tab, card) != null }
        screens.row(tab, card)!!.performClick()
        AppRun.waitFor("the card's details") { AppRun.destination(activity) == "cardDetailsFragment" }
        activity.findViewById<View>(R.id.card_account_selector)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the accounts sheet") { sheets(activity).isNotEmpty() }
        val rotated = AppRun.recreate()
        assertTrue(sheets(rotated).isEmpty())
        assertEquals("cardDetailsFragment", AppRun.destination(rotated))
    }
}
