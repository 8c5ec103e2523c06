package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The favourites graph's routes: a provider picked from the autopayments' categories opens its
 * check (providerChecker/..), where the server names the account's holder, and goes on to the schedule. The
 * graph's add-to-favourite form takes an ordinary provider's account and keeps the favourite.
 */
@RunWith(RobolectricTestRunner::class)
class AutoPaymentProviderCheckerTest {

    private fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }

    private fun type(index: Int, text: String) {
        AppRun.waitFor("text field $index") { fields().size > index }
        fields()[index].config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke() // as a finger on the field does
        AppRun.idle()
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    @Test
    fun aProviderCheckedAndItsAutopaymentScheduled() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001332", 1)
        state.providerAccounts["301:123458"] = "D. Rahimov"
        val activity = AppRun.signedIn("992900001332", "Dilshod")
        state.setWalletBalance(user, "1000")
        AppRun.tap(activity.getString(R.string.payments))
        AppRun.tap(activity.getString(tj.alif.mobi.feature.tj.main.R.string.autopayments_title))
        AppRun.tap(activity.getString(R.string.autopayments_create))
        AppRun.tap("Utilities")
        AppRun.tap("Electricity")

        type(0, "123458")
        AppRun.waitFor("the account's holder") { "D. Rahimov" in AppRun.texts(activity).joinToString() }
        type(1, "80")
        val next = activity.getString(R.string.autopayments_choose_payment_time)
        AppRun.waitFor("the next button enabled") { AppRun.clickable(next)?.config?.contains(SemanticsProperties.Disabled) == false }
        AppRun.tap(next)
        val create = activity.getString(R.string.autopayments_create)
        AppRun.waitFor("the schedule's create button") { AppRun.clickable(create)?.config?.contains(SemanticsProperties.Disabled) == false }
        AppRun.tap(create)
        AppRun.waitFor("the autopayment kept") { state.autoPayments(user).size == 1 }
        @Suppress("UNCHECKED_CAST")
        val param = state.autoPayments(user).single()["transactionParam"] as Map<String, Any?>
        assertEquals(301, param["providerId"])
        assertEquals("123458", param["destAccount"])
        assertEquals(8000L, (state.autoPayments(user).single()["amount"] as Number).toLong())
    }

    /** The editable field whose label reads [label] (its label is a child of the field's node). */
    private fun field(label: String) = AppRun.windows().flatMap { AppRun.nodes(it) }
        .firstOrNull { SemanticsProperties.EditableText in it.config && label in AppRun.texts(it) }

    /**
     * The favourites graph's add-to-favourite form (addToFavorite/{id}/{isOwnMobile}) for an ordinary provider
     * takes the account the user types; the server checks it, and Save keeps the favourite with that account. No action
     * of the app leads to the route (the favourites' add button opens the older providers list), so the test opens the
     * graph's host at it, as the credit status is opened in AutoPaymentDepositStatusTest.
     */
    @Test
    fun aProviderAddedToTheFavouritesFromItsForm() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001333", 1)
        state.providerAccounts["301:123457"] = "N. Yusupova"
        val activity = AppRun.signedIn("992900001333", "Nilufar")
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
            .navigate(R.id.favoriteFragment, bundleOf("destination" to "addToFavorite/301/false"))
        AppRun.waitFor("the provider's form") { field("Personal account") != null && field(activity.getString(R.string.amount_title)) != null }

        for ((label, text) in listOf("Personal account" to "123457", activity.getString(R.string.amount_title) to "150")) {
            field(label)!!.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke() // as a finger on the field does
            AppRun.idle()
            field(label)!!.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
            AppRun.idle()
            AppRun.waitFor("'$text' typed into '$label'") { field(label)?.config?.getOrNull(SemanticsProperties.EditableText)?.text == text }
        }
        AppRun.waitFor("the account's holder") { "N. Yusupova" in AppRun.texts(activity).joinToString() }
        val save = activity.getString(R.string.save)
        AppRun.waitFor("the save button enabled") { AppRun.clickable(save)?.config?.contains(SemanticsProperties.Disabled) == false }
        AppRun.tap(save)
        AppRun.waitFor("the favourite kept") { state.favorites(user).isNotEmpty() }
        val kept = state.favorites(user).single()
        assertEquals("123457", kept["payeeAccount"])
        assertEquals(301, (kept["serviceId"] as Number).toInt())
        assertEquals(15000, (kept["amount"] as Number).toInt())
    }
}
