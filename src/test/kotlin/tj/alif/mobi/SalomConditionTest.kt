package tj.alif.mobi

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.SalomRoutes
import stub.server.StandInServer

/**
 * A mobile top-up paid from the Salom line in instalments (SalomConditionFragment, from the operator
 * detection): a condition whose total the line's limit can't cover is refused with the server's message, a shorter
 * one opens a credit for the amount and its commission.
 */
@RunWith(RobolectricTestRunner::class)
class SalomConditionTest {
    @Test
    fun aTopUpIsPaidFromTheSalomLineOnAChosenCondition() {
        val phone = "992900001320"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 1)
        val line = SalomRoutes.openSalom(state, user, "SL-1320", "500")
        line["conditions"] = listOf(
            StandInServer.obj("id", 1, "duration", 3, "clientCommission", 5, "durationType", "in_months", "isEnabled", true),
            StandInServer.obj("id", 2, "duration", 12, "clientCommission", 80, "durationType", "in_months", "isEnabled", true))
        val activity = AppRun.signedIn(phone, "Zarina")
        // The Salom tab reads the line (its number is the source of a Salom payment)
        AppRun.tap(activity.getString(R.string.home_salom))
        AppRun.waitFor("the Salom line read") { tj.alif.mobi.salom.data.remote.getSalomData()?.contractNumber == "SL-1320" }
        AppRun.tap(activity.getString(R.string.home_main))

        PayScreen.openAutoDetect(activity, "+992901234567")
        AppRun.waitFor("the operator") { "Mobile operator 1" in AppRun.texts(activity) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the top-up screen") { AppRun.texts(activity).contains(activity.getString(R.string.amount_title)) }
        AppRun.tap("Salom credit line") // the line among the payment methods
        PayScreen.typeCompose("300")
        AppRun.waitFor("the forward button enabled") { PayScreen.enabled(activity.getString(R.string.forward)) }
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the server's conditions") {
            AppRun.destination(activity) == "salomConditionFragment" && PayScreen.text("12") != null && PayScreen.text("3") != null
        }

        PayScreen.tap("12") // 300 + 80 % is more than the line's 500
        PayScreen.view(R.id.payViaSalomBtn)!!.performClick()
        AppRun.waitFor("the refusal") { PayScreen.text("Not enough Salom limit") != null || "Not enough Salom limit" in AppRun.texts(activity) }
        assertEquals(null, state.credits[user.id])

        PayScreen.tap("3")
        AppRun.waitFor("the pay button") { PayScreen.view(R.id.payViaSalomBtn)?.isEnabled == true }
        PayScreen.view(R.id.payViaSalomBtn)!!.performClick()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "qrPaymentSuccessFragment" }
        println("SALOM: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")

        val credit = state.credits[user.id]!!.single()
        assertEquals(0, BigDecimal("315").compareTo(credit["loan"] as BigDecimal))
        assertEquals(3, (credit["schedule"] as List<*>).size)
        assertEquals("Mobile operator 1", credit["partner"])
    }
}
