package tj.alif.mobi

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A Salom card ordered by a user who has no line (SalomOrderFragment -> SalomOrderSuccess), after an
 * empty name is refused by the form's own check; the server gets the name and phone typed in the form. The screen is opened by action_global_orderSalom, the action the QR
 * payment's methods (PaymentMethodFragment) take for a merchant that accepts only Salom: the stand-in's QR answer names
 * no such merchant.
 */
@RunWith(RobolectricTestRunner::class)
class SalomOrderTest {
    @Test
    fun aSalomCardIsOrdered() {
        val phone = "992900001321"
        val activity = AppRun.signedIn(phone, "Parviz")
        val user = AppRun.server.state().user(phone)
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
            .navigate(R.id.action_global_orderSalom)
        AppRun.waitFor("the order form") { AppRun.destination(activity) == "orderSalomFragment" && PayScreen.view(R.id.orderBtn) != null }

        PayScreen.view(R.id.orderBtn)!!.performClick()
        AppRun.idle()
        assertEquals(activity.getString(R.string.salom_empty_fio), (PayScreen.view(R.id.familyEdt) as EditText).error?.toString())
        assertTrue(AppRun.server.state().salomOrders[user.id].isNullOrEmpty())

        PayScreen.type(R.id.familyEdt, "Parviz Nazarov")
        PayScreen.type(R.id.phoneEdt, "+992901234567")
        PayScreen.view(R.id.orderBtn)!!.performClick()
        AppRun.waitFor("the order's success") { AppRun.destination(activity) == "salomOrderSuccess" }
        println("SALOM ORDER: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertEquals(1, AppRun.server.state().salomOrders[user.id]!!.size)
        // the order carries the name and phone typed in the form
        assertEquals(mapOf("fullname" to "Parviz Nazarov", "phone" to "+992901234567"), AppRun.server.state().salomOrders[user.id]!![0])
    }
}
