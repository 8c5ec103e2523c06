/*
 * Drives Salom activation against server state the test builds: a line is opened and marked
 * inactive, and the user opens the Salom tab's active card and requests an SMS code. A code with
 * every digit shifted is refused, and the line stays inactive. The server's own code then sets the
 * line active, and the app leaves activateSalomFragment. Views are looked up across all windows so
 * that the code dialog's cells are found above the activity.
 */
package tj.alif.mobi

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.SalomRoutes

/** An inactive Salom line activated from the Salom tab with the SMS code, after a wrong code is refused. */
@RunWith(RobolectricTestRunner::class)
class SalomActivationTest {

    /** The view [id] in the top-most window that holds one (the SMS code dialog's window above the activity's). */
    private fun <T : View> view(id: Int): T? = AppRun.windows().mapNotNull { it.findViewById<T>(id) }.lastOrNull { it.isShown }

    private fun typeCode(code: String) {
        // Sets one character per cell, so the code needs at least five characters; idling lets the
        // entered text settle before continue is clicked.
        listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5).forEachIndexed { i, id -> view<EditText>(id)!!.setText(code[i].toString()) }
        AppRun.idle()
        view<View>(R.id.continueBtn)!!.performClick()
        AppRun.idle()
    }

    @Test
    fun anInactiveLineIsActivatedWithTheSmsCode() {
        val phone = "992900001304"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 1)
        val line = SalomRoutes.openSalom(state, user, "SL-1304", "5000")
        line["active"] = false
        val activity = AppRun.signedIn(phone, "Dilnoza")
        AppRun.tap(activity.getString(R.string.home_salom))
        AppRun.tap(activity.getString(R.string.salom_active_card))
        AppRun.waitFor("the activation") { AppRun.destination(activity) == "activateSalomFragment" }
        view<View>(R.id.sendBtn_id)!!.performClick()
        AppRun.waitFor("the SMS code dialog") { view<View>(R.id.text1) != null && AppRun.server.lastCode(phone) != null }
        val code = AppRun.server.lastCode(phone)!!

        // Each digit d becomes (d + 1) mod 10, so 48291 becomes 59302; no digit matches, so this
        // code is always wrong.
        typeCode(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        AppRun.waitFor("the wrong code refused") { view<TextView>(R.id.errorMessage)?.text?.toString() == "Wrong code" }
        assertEquals(false, line["active"])

        typeCode(code)
        AppRun.waitFor("the line activated") { line["active"] == true }
        AppRun.waitFor("back on the Salom tab") { AppRun.destination(activity) != "activateSalomFragment" }
    }
}
