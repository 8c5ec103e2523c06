/*
 * Tests a card's restrictions screen, opened from its details, against the test server's state.
 * The first test taps the online payments switch and expects the server's eComStatus to become
 * true, then the switch to show checked. The second gives the card a notice phone in its config
 * and taps the SMS notices switch, which opens a confirmation sheet. It then re-creates the
 * activity, expects the sheet to close, and expects the screen to stay on the restrictions. Each
 * class is run on its own, with its own user.
 */
package tj.alif.mobi

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.card.visarestrictions.VisaRestrictionsAlertBottomSheet

/** The card's restrictions screen (from its details) turns online payments on at the server. */
@RunWith(RobolectricTestRunner::class)
class CardRestrictionsTest {

    @Test
    fun restrictionsTurnOnlinePaymentsOn() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000904", 1)
        val id = state.addCard(user, "4444555566663333", "Shopping", "Classic", "40")["id"].toString()
        val activity = AppRun.signedIn("992900000904", "Nodir")
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.tap("Shopping")
        AppRun.waitFor("the card's details") { AppRun.destination(activity) == "cardDetailsContainer" }
        AppRun.tap(activity.getString(R.string.card_detail_restrictions))
        // A non-empty SMS price is the sign that the server's restrictions have reached the
        // screen, so the switch is tapped only after that.
        AppRun.waitFor("the card's restrictions loaded from the server") {
            AppRun.destination(activity) == "visaRestrictionFragment" &&
                activity.findViewById<android.widget.TextView>(R.id.sms_notification_price)?.text?.isNotEmpty() == true
        }
        // The server is waited on first and the switch second, so the checked state follows the
        // server's change.
        activity.findViewById<CompoundButton>(R.id.swith)!!.performClick()
        AppRun.waitFor("online payments on at the server") { state.card(user, id)["eComStatus"] == true }
        AppRun.waitFor("the switch on") { activity.findViewById<CompoundButton>(R.id.swith)!!.isChecked }
    }
}

/** The SMS notices' confirmation sheet (a notice number in Russia), open when a rotation makes the activity again,
 *  closes, and the restrictions stay. A class of its own: an app run. */
@RunWith(RobolectricTestRunner::class)
class CardRestrictionsSmsSheetRotatedTest {

    @Test
    fun theSmsSheetClosesWhenARotationRecreatesIt() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000916", 1)
        // The config map replaces the card's config, and its notificationPhone is what leads the
        // SMS switch to the confirmation sheet.
        state.addCard(user, "4444555566664444", "Shopping", "Classic", "40")["config"] = mapOf("notificationPhone" to "79001234567")
        val activity = AppRun.signedIn("992900000916", "Nodir")
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.tap("Shopping")
        AppRun.tap(activity.getString(R.string.card_detail_restrictions))
        AppRun.waitFor("the card's restrictions loaded from the server") {
            activity.findViewById<android.widget.TextView>(R.id.sms_notification_price)?.text?.isNotEmpty() == true
        }
        // The sheet is looked up among the nav host's child fragments; first() throws if the
        // activity holds no nav host.
        fun sheets(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<VisaRestrictionsAlertBottomSheet>()
        activity.findViewById<CompoundButton>(R.id.sms_notification_swith)!!.performClick()
        AppRun.waitFor("the confirmation sheet") { sheets(activity).isNotEmpty() }
        // Only the activity returned here is looked at from now on, since the sheet and
        // destination must be read from the re-created one.
        val rotated = AppRun.recreate()
        AppRun.waitFor("the sheet to close") { sheets(rotated).isEmpty() }
        assertEquals("visaRestrictionFragment", AppRun.destination(rotated))
    }
}
