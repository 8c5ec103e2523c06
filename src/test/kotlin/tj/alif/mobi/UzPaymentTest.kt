package tj.alif.mobi

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 14, job 1: a UZ user pays a provider from the Payment tab (uz/payment PaymentNavGraph) and the server debits the wallet. */
@RunWith(RobolectricTestRunner::class)
class UzPaymentTest {
    @Test
    fun aProviderIsPaidFromThePaymentTab() {
        val phone = "+998901234581"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        // the wallet is the first payment method the amount screen picks
        val wallet = state.wallet(user).apply { put("balance", "500") }
        val activity = AppRun.signedInUz(phone, "2580")
        AppRun.tap(activity.getString(R.string.home_payment))
        // the catalogue's category, then its provider; the account the provider takes, then the amount
        AppRun.tap("Internet and TV")
        AppRun.tap("Home internet")
        PayScreen.typeCompose("123456")
        AppRun.waitFor("the account checked") { PayScreen.enabled(activity.getString(R.string.go_to_payment)) }
        AppRun.tap(activity.getString(R.string.go_to_payment))
        PayScreen.typeCompose("120")
        AppRun.waitFor("the payment allowed") { PayScreen.enabled(activity.getString(R.string.payment)) }
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the wallet debited", 40) { BigDecimal(state.card(user, wallet["id"].toString())!!["balance"].toString()).compareTo(BigDecimal("380")) == 0 }
        println("UZ PAYMENT: screen=${AppRun.destination(activity)} unhandled=${AppRun.server.unhandled()}")
        assertEquals(0, BigDecimal(state.card(user, wallet["id"].toString())!!["balance"].toString()).compareTo(BigDecimal("380")))
    }
}
