package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsProperties
import java.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.InstallmentRoutes

/**
 * Issue 15, job 1: a UZ user's Installment tab opens the UZ installment graph; an identified client sees the active
 * credit the server keeps for them (its merchant as the title) and, on the installment card, the limit the server
 * grants (kept in hundredths). A client still to be identified is led to the
 * questionnaire (the server's first unmet requirement), which refuses to go on while its fields are empty.
 */
@RunWith(RobolectricTestRunner::class)
class UzInstallmentTest {
    @Test
    fun installmentTabShowsTheServersCredit() {
        val phone = "+998901234581"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        InstallmentRoutes.openProfile(state, user, "IDENTIFIED", 1_234_500)
        state.addCard(user, "8600555566667777", "Installments", "installments", "0")
        InstallmentRoutes.addCredit(state, user, "Tech Bozor", "Redmi 13", 300_000, 3, LocalDate.now().plusDays(10), 1)
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.nasiya))
        AppRun.waitFor("the installment main screen", 30) { activity.getString(R.string.alif_nasiya) in AppRun.texts(activity) }
        AppRun.waitFor("the credits from the server", 30) {
            AppRun.server.log().any { "proxy/v2/credits" in it && it.endsWith("200") } && "Tech Bozor" in AppRun.texts(activity)
        }
        val uzs = activity.getString(R.string.currency_uzs)
        AppRun.waitFor("the limit from the server", 30) {
            AppRun.texts(activity).any { uzs in it && it.filter(Char::isDigit) in setOf("12345", "1234500") }
        }
        println("UZ INSTALLMENT: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        assertTrue(AppRun.texts(activity).contains(activity.getString(R.string.nasia_limit_purchases)))
    }

    @Test
    fun emptyQuestionnaireIsRefused() {
        val phone = "+998901234582"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        InstallmentRoutes.openProfile(state, user, "CREATED", 0)
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.nasiya))
        AppRun.tap(activity.getString(R.string.nasia_register))
        val forward = activity.getString(R.string.forward)
        AppRun.waitFor("the questionnaire", 30) { AppRun.server.log().any { "identification/requirements" in it } && AppRun.clickable(forward) != null }
        println("UZ INSTALLMENT form: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
        // no activity area and no contacts yet: the button stays disabled, nothing reaches the server
        assertTrue(SemanticsProperties.Disabled in AppRun.clickable(forward)!!.config)
        assertFalse(AppRun.server.log().any { "POST" in it && "questionnaires/full" in it })
    }
}
