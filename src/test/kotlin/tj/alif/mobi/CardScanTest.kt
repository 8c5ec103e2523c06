package tj.alif.mobi

import android.Manifest
import android.widget.Button
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.device.DeviceCamera

/** A card is attached by the number that the camera reads from it (the scanner, then the card's form). */
@RunWith(RobolectricTestRunner::class)
class CardScanTest {

    @Test
    fun attachACardByItsScannedNumber() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000907", 1)
        state.addCard(user, "4444555566661111", "Salary", "Classic", "150")
        val activity = AppRun.signedIn("992900000907", "Nodir")
        // Granted up front so that the scanner's camera permission check passes without a system
        // prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.waitFor("the card list") { AppRun.destination(activity) == "cardAllScreen" }
        AppRun.tap(activity.getString(R.string.add))
        AppRun.waitFor("the BIN check") { AppRun.destination(activity) == "binCheckerAttachCardFragment" }
        // On the BIN check screen the scan action leads to the scanner; the number is never typed
        // by hand.
        AppRun.tap(activity.getString(R.string.transfer_scancard))
        AppRun.waitFor("the camera pointed at the card") {
            // The wait holds only once the scanner screen is current and the stub camera's
            // showText call returns true.
            AppRun.destination(activity) == "scannerFragment" && DeviceCamera.showText("9762 0000 8888 1114")
        }
        AppRun.waitFor("the card form with the scanned number") {
            // Only the digits are compared, so grouping in the field does not matter: "9762 0000
            // 8888 1114" and "9762000088881114" both reduce to 9762000088881114.
            AppRun.destination(activity) == "addCardFragment" &&
                activity.findViewById<EditText>(R.id.cardNumber)?.text?.filter(Char::isDigit)?.toString() == "9762000088881114"
        }
        // The expiry is typed as four digits only.
        activity.findViewById<EditText>(R.id.cardExpiration)!!.setText("1229")
        activity.findViewById<Button>(R.id.addCardButton)!!.performClick()
        // The server keeps a masked number: the first six digits (976200), six stars, then the
        // last four (1114) of the scanned number.
        AppRun.waitFor("the card on the server") { state.cards(user).any { it["maskedNumber"] == "976200******1114" } }
    }
}
