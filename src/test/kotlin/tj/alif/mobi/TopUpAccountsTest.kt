package tj.alif.mobi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.DepositRoutes
import java.math.BigDecimal

/**
 * A savings account topped up from the wallet through TopUpAccountsContainer after an
 * amount under the minimum is refused. One test a class: a second app run in this JVM after this screen gets no recomposition.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpAccountsTest {

    @Test
    fun topUpASavingsAccountFromTheWalletAfterATooSmallAmount() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001323", 1)
        val savings = DepositRoutes.addAccount(state, user, "saving_account", "Savings", "100", "TJS")
        val activity = AppRun.signedIn("992900001323", "Sitora")
        state.setWalletBalance(user, "1000")
        AlifServicesPayTest().open(activity, "Account top-up", "Account top-up", "topUpAccountsContainerFragment")
        AppRun.tap("Savings") // the list of accounts opens by itself
        AppRun.waitFor("the account checked") { "Sitora" in AppRun.texts(activity).joinToString() }
        val forward = activity.getString(R.string.forward)

        AlifServicesPayTest().typeInto(2, "0.5")
        AppRun.waitFor("the minimum named") { AppRun.texts(activity).any { activity.getString(R.string.payment_min_limit) in it } }
        assertFalse(PayScreen.enabled(forward))

        AlifServicesPayTest().typeInto(2, "150")
        AppRun.waitFor("the forward button enabled") { PayScreen.enabled(forward) }
        AppRun.tap(forward)
        AppRun.tap(activity.getString(R.string.profile_email_confirm))
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }
        assertEquals(0, BigDecimal("250").compareTo(savings["balance"] as BigDecimal))
        assertEquals("850.00", state.wallet(user)["balance"])
    }
}
