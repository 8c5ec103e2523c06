/*
 * Tests saving, listing, renaming, paying from and deleting favourites, paying a home's bills, and
 * scheduling autopayments. Each test seeds users, wallet balances, provider account holders,
 * favourites or homes straight into the in-process server state, using its own phone number, then
 * signs in. Screens are driven through Android views or, for Compose screens, through semantics
 * nodes. Screens no tap reaches are opened by navigating the NavHostFragment's controller to their
 * ids. Results are checked by reading the server state back, not only the screen.
 */
package tj.alif.mobi

import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload

/** A payment saved as a favourite, the favourites listed, renamed, paid from and deleted, an autopayment scheduled; a home. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    /**
     * Every test reads and seeds this same state object; the phone numbers differ per test so the
     * users stay apart.
     */
    private val state = AppRun.server.state()

    /**
     * Adds a favourite map straight into the user's server-side list. Its id is the uuid's
     * hashCode, so equal uuids give equal ids. order and categoryId start at 0 and type is empty.
     * amount is in hundredths: 5000 pays 50.00.
     */
    private fun favourite(user: stub.server.State.User, uuid: String, title: String, account: String, type: String, amount: Int) =
        state.favorites(user).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("id" to uuid.hashCode(), "uuid" to uuid,
            "title" to title, "payeeAccount" to account, "operationType" to type, "amount" to amount, "order" to 0, "categoryId" to 0, "type" to "")))

    /**
     * The favourites list (favorite/FavoriteFragment, destination favoriteFragmentUz): no action of the app leads to it
     * (home's favourites open favorites/FavoritesFragment, the newer list), so the test opens it by its id.
     */
    private fun openFavourites(activity: FragmentActivity, title: String) {
        // Takes the first NavHostFragment among the activity's fragments; first() throws if there
        // is none.
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(R.id.favoriteFragmentUz)
        // The destination alone is not enough: the list loads after navigation, so the wait also
        // needs the favourite's title on screen.
        AppRun.waitFor("the favourites") { AppRun.destination(activity) == "favoriteFragmentUz" && PayScreen.text(title) != null }
    }

    /** Picks [label] in the menu of the row showing [title]. */
    private fun rowMenu(title: String, label: String) {
        (PayScreen.text(title)!!.parent as View).findViewById<View>(R.id.showMenu)!!.performClick()
        // Lets the popup menu appear before its list is searched.
        AppRun.idle()
        // The popup's items live in a ListView whose adapter yields MenuItem objects. This looks
        // in every visible ListView for the item titled label and returns the list with its
        // position, or null while the menu is not up yet.
        fun item(): Pair<ListView, Int>? = PayScreen.views().filterIsInstance<ListView>().firstNotNullOfOrNull { lv ->
            (0 until (lv.adapter?.count ?: 0)).firstOrNull { (lv.adapter.getItem(it) as? MenuItem)?.title == label }?.let { lv to it }
        }
        AppRun.waitFor("the menu's '$label'") { item() != null }
        // performItemClick with a null view and id 0 is enough to fire the list's item listener
        // for that position.
        item()!!.let { (lv, pos) -> lv.performItemClick(null, pos, 0) }
        AppRun.idle()
    }

    @Test
    fun aPaymentSavedAsAFavourite() {
        // Here sign-in comes first, and the wallet is seeded on the user it created, found by
        // phone.
        val activity = AppRun.signedIn("992900001201", "Zarina")
        val user = state.user("992900001201")
        state.setWalletBalance(user, "1000")
        // Keys are "service:account". The holder name for service 301 and account 123457 appears
        // once that account is typed.
        state.providerAccounts["301:123457"] = "Z. Karimova"
        PayScreen.openProvider(activity, "Electr", "Electricity")
        PayScreen.type(R.id.phonePayment, "123457")
        AppRun.waitFor("the account holder") { PayScreen.text("Z. Karimova") != null }
        PayScreen.type(R.id.amountPayment, "150")
        // Paying needs both an enabled button and a listed payment method.
        AppRun.waitFor("the pay button") { PayScreen.view(R.id.paymentButton)?.isEnabled == true && Transfer.methodsListed() }
        PayScreen.view(R.id.paymentButton)!!.performClick()
        AppRun.waitFor("the confirmation") { activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet") != null }
        // The sheet's confirm button shares the id paymentButton with the screen behind it, so it
        // is looked up inside the sheet's own view.
        activity.supportFragmentManager.findFragmentByTag("PaymentBottomSheet")!!.requireView().findViewById<View>(R.id.paymentButton)!!.performClick()
        AppRun.waitFor("the result's star") { AppRun.destination(activity) == "paymentResultFragment" && PayScreen.view(R.id.ivFavorite) != null }
        PayScreen.view(R.id.ivFavorite)!!.performClick()
        // the result screen shows the name dialog on its own fragment manager, the nav host's
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager
        AppRun.waitFor("the favourite's name") { host.findFragmentByTag("AddFavoriteFragment") != null }
        PayScreen.type(R.id.edt_description, "Flat electricity")
        (host.findFragmentByTag("AddFavoriteFragment") as DialogFragment).requireView().findViewById<View>(R.id.saveBtn)!!.performClick()
        // Only the server state proves that the save reached it.
        AppRun.waitFor("the favourite saved") { state.favorites(user).isNotEmpty() }

        val f = state.favorites(user).single()
        assertEquals("Flat electricity", f["title"])
        assertEquals("123457", f["payeeAccount"])
        // The favourite keeps the provider's service id, 301, as seeded above.
        assertEquals(301, (f["serviceId"] as Number).toInt())
        // 150 typed is kept as 15000 in hundredths.
        assertEquals(15000, (f["amount"] as Number).toInt())
    }

    @Test
    fun aFavouriteRenamedAndPaidFrom() {
        // A second user, the favourite's payee, whose wallet is checked after the payment.
        val mum = state.createUser("992900001203", 1).also { it.firstName = "Malika"; it.lastName = "Saidova" }
        val user = state.createUser("992900001202", 1)
        state.setWalletBalance(user, "500")
        // A top-up favourite of 5000 hundredths, that is 50.00, to the payee's phone.
        favourite(user, "f-1202", "Mum's wallet", "+992900001203", "topup", 5000)
        val activity = AppRun.signedIn("992900001202", "Rustam")
        openFavourites(activity, "Mum's wallet")

        rowMenu("Mum's wallet", "Edit")
        PayScreen.type(R.id.edtEditDescription, "Mother")
        PayScreen.view(R.id.saveDialogEditBtn)!!.performClick()
        // The rename is checked on the server, not just on screen.
        AppRun.waitFor("the new name kept") { state.favorites(user).single()["title"] == "Mother" }

        PayScreen.tap("Mother")
        AppRun.waitFor("the top-up") { AppRun.destination(activity) == "topUpToAlifMobiSecondFragment" }
        // The button is fetched once and its reference reused by the wait.
        val button = activity.findViewById<View>(R.id.continueBtn)!!
        AppRun.waitFor("the continue button") { button.isEnabled }
        button.performClick(); AppRun.idle()
        AppRun.waitFor("the confirmation") { PayScreen.view(R.id.paymentButton) != null }
        PayScreen.view(R.id.paymentButton)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentSuccessFragment" }
        println("FAVOURITE: screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")

        // 500 − 50 = 450.00 left, and the payee's wallet shows the 50.00 received.
        assertEquals("450.00", state.wallet(user)["balance"])
        assertEquals("50.00", state.wallet(mum)["balance"])
    }

    @Test
    fun anEmptyNameIsRefusedAndTheFavouriteDeleted() {
        val user = state.createUser("992900001204", 1)
        favourite(user, "f-1204", "Water at home", "123456", "payment", 2000)
        val activity = AppRun.signedIn("992900001204", "Jamshed")
        openFavourites(activity, "Water at home")

        rowMenu("Water at home", "Edit")
        // An empty name must be refused without any server call.
        PayScreen.type(R.id.edtEditDescription, "")
        PayScreen.view(R.id.saveDialogEditBtn)!!.performClick(); AppRun.idle()
        // The error is set on the TextInputLayout around the field, and the server still holds the
        // old title.
        assertEquals(activity.getString(R.string.error_empty), (PayScreen.view(R.id.textInputLayout8) as TextInputLayout).error)
        assertEquals("Water at home", state.favorites(user).single()["title"])
        // Cancel closes the edit dialog so the row's menu can be opened again.
        PayScreen.view(R.id.cancelDialogEditBtn)!!.performClick(); AppRun.idle()

        rowMenu("Water at home", "Delete")
        AppRun.waitFor("the delete question") { PayScreen.view(R.id.confirm) != null }
        PayScreen.view(R.id.confirm)!!.performClick()
        // Deletion is proved by the server's list becoming empty.
        AppRun.waitFor("the favourite deleted") { state.favorites(user).isEmpty() }
    }

    /**
     * A home (favorite/myHouse/MyHouseFragment) lists its payments and is renamed through its settings. Like the
     * favourites list, no tap of the app reaches it yet (the providers' home tiles open action_global_myHouseOnboarding,
     * without the home), so the test opens action_global_myHouse with the home as CreateMyHouseBottomDialog does.
     */
    @Test
    fun aHomeListsItsPaymentsAndIsRenamed() {
        val user = state.createUser("992900001205", 1)
        // A home with categoryId 77. The favourite below joins it by getting the same categoryId,
        // since favourite() starts it at 0.
        state.homes(user).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("categoryId" to 77, "title" to "Dacha", "order" to 0)))
        favourite(user, "f-1205", "Dacha electricity", "123456", "payment", 3000)
        state.favorites(user).single()["categoryId"] = 77
        val activity = AppRun.signedIn("992900001205", "Parviz")
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
            .navigate(R.id.action_global_myHouse, bundleOf("myHouse" to FavoriteCategoryPayload(77, "Dacha", 0)))
        // Both the destination and the favourite's title must show before the settings are used.
        AppRun.waitFor("the home's payments") { AppRun.destination(activity) == "myHouseFragment" && PayScreen.text("Dacha electricity") != null }

        PayScreen.tap("Settings")
        PayScreen.tap(activity.getString(R.string.my_home_rename))
        PayScreen.type(R.id.nameEdt, "Country house")
        PayScreen.view(R.id.confirm)!!.performClick()
        // The new name must be kept on the server and also shown on screen.
        AppRun.waitFor("the new name kept") { state.homes(user).single()["title"] == "Country house" && PayScreen.text("Country house") != null }
    }

    /**
     * A home's bills paid one and all (MyHouseFragment's "pay all" -> PayMyHouseFragment -> PayAllMyHouseFragment):
     * an amount above the provider's limit is refused, then both bills are paid from the wallet in one run.
     */
    @Test
    fun aHomesBillsPaidAtOnce() {
        // Starts on the pay-all screen with two bills and a wallet of 200.
        val (activity, user) = homeBills("992900001206", "Nodira")

        // 6000 somoni is above the provider's limit: the row says so and nothing can be paid
        amounts()[0].apply { requestFocus(); setText("6000") }; AppRun.idle()
        // The error starts with the limit message, so startsWith is used. A null error gives null,
        // which fails the check against true.
        assertEquals(true, PayScreen.views().filterIsInstance<TextInputLayout>().first { it.id == R.id.amountEditTextInputLayout }.error?.startsWith(activity.getString(R.string.payment_max_limit)))
        // With one row over the limit, nothing can be paid.
        assertEquals(false, PayScreen.view(R.id.payBtn)!!.isEnabled)

        // The first row drops to 30 and the second takes 45, so both rows can be paid.
        amounts()[0].setText("30"); amounts()[1].apply { requestFocus(); setText("45") }; AppRun.idle()
        AppRun.waitFor("the pay button") { PayScreen.view(R.id.payBtn)!!.isEnabled }
        // 30 + 45 = 75, so 200 − 75 = 125.00.
        payAll(activity)
        assertEquals("125.00", state.wallet(user)["balance"])
    }

    /** A bill above the limit stays out, and the other is paid alone: the wallet pays only what can be paid. */
    @Test
    fun aHomesPayableBillPaidAlone() {
        val (activity, user) = homeBills("992900001208", "Farida")
        // The 6000 row stays over the limit; the 45 row is payable.
        amounts()[0].apply { requestFocus(); setText("6000") }; amounts()[1].apply { requestFocus(); setText("45") }; AppRun.idle()
        AppRun.waitFor("the pay button") { PayScreen.view(R.id.payBtn)!!.isEnabled }
        payAll(activity)
        // Only 45 is paid: 200 − 45 = 155.00.
        assertEquals("155.00", state.wallet(user)["balance"])
    }

    /** A new user whose wallet holds 200 opens the home "Flat" and its pay-all screen: light and water, 30 somoni each. */
    private fun homeBills(phone: String, name: String): Pair<FragmentActivity, stub.server.State.User> {
        val user = state.createUser(phone, 1)
        state.setWalletBalance(user, "200")
        // Holder names for both bills' accounts, keyed "service:account".
        state.providerAccounts["301:223344"] = "Flat 5"; state.providerAccounts["302:556677"] = "Flat 5"
        // The home "Flat" with categoryId 78, which both favourites below join.
        state.homes(user).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("categoryId" to 78, "title" to "Flat", "order" to 0)))
        // Each row is a list of mixed types, so its destructured parts are Any and are cast below.
        for ((uuid, title, account, service) in listOf(listOf("f-1206a", "Flat light", "223344", 301), listOf("f-1206b", "Flat water", "556677", 302))) {
            favourite(user, uuid as String, title as String, account as String, "payment", 3000)
            // last() is the favourite just added. It gets the home's categoryId, its service and
            // the image, prefix and currency fields. The amount of 3000 makes 30.00 per bill.
            state.favorites(user).last().putAll(mapOf("categoryId" to 78, "serviceId" to service, "img" to "$service.png", "providerFuncPrefix" to "", "currency" to "TJS"))
        }
        val activity = AppRun.signedIn(phone, name)
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
            .navigate(R.id.action_global_myHouse, bundleOf("myHouse" to FavoriteCategoryPayload(78, "Flat", 0)))
        AppRun.waitFor("the home's payments") { AppRun.destination(activity) == "myHouseFragment" && PayScreen.text("Flat water") != null }
        PayScreen.tap(activity.getString(R.string.my_home_pay_all))
        // Two amount fields mean both bills' rows are shown.
        AppRun.waitFor("both bills") { AppRun.destination(activity) == "payMyHouseFragment" && amounts().size == 2 }
        return activity to user
    }

    /** Pays the home's payable bills from the wallet: the pay button, the payment method, the confirmation. */
    private fun payAll(activity: FragmentActivity) {
        PayScreen.view(R.id.payBtn)!!.performClick()
        // The payment method screen is ready once its button is enabled and the methods are
        // listed.
        AppRun.waitFor("the payment method") { AppRun.destination(activity) == "payAllMyHouseFragment" && PayScreen.view(R.id.paymentBtn)?.isEnabled == true && Transfer.methodsListed() }
        PayScreen.view(R.id.paymentBtn)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the confirmation") { PayScreen.view(R.id.paymentButton) != null }
        PayScreen.view(R.id.paymentButton)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the result") { AppRun.destination(activity) == "paymentResultFragment" }
    }

    /**
     * Through favorites/FavoritesFragment: a payment's details schedule its autopayment
     * (ScheduleAutoPayment, POST autopayments); an amount above the provider's limit is refused by the server; the
     * Payment tab's autopayments list the one scheduled.
     */
    @Test
    fun anAutopaymentScheduledFromAPaymentAndListed() {
        val activity = AppRun.signedIn("992900001207", "Sitora")
        val user = state.user("992900001207")
        state.setWalletBalance(user, "1000")
        // A −120 wallet transaction with providerId 301 gives the history an "Electricity" row to
        // open.
        state.addTransaction(user, state.wallet(user)["id"].toString(), "-120", "Electricity")["providerId"] = 301
        AppRun.tap(activity.getString(R.string.history))
        AppRun.tap("Electricity")
        AppRun.tap(activity.getString(R.string.autopayments_create))
        AppRun.waitFor("the schedule") { AppRun.destination(activity) == "favoriteFragment" }
        fun amount(text: String) {
            // The amount field is taken to be the second node with SetText across all windows, so
            // the wait needs at least two.
            AppRun.waitFor("the amount field") { AppRun.windows().flatMap { AppRun.nodes(it) }.count { it.config.contains(SemanticsActions.SetText) } >= 2 }
            AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.contains(SemanticsActions.SetText) }[1]
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            AppRun.idle()
        }
        fun create() {
            // Disabled is absent when the button is enabled. A missing node gives null, not false,
            // so the wait goes on until the button exists and is enabled.
            AppRun.waitFor("the create button") { AppRun.clickable(activity.getString(R.string.autopayments_create))
                ?.config?.contains(SemanticsProperties.Disabled) == false }
            AppRun.tap(activity.getString(R.string.autopayments_create))
        }
        // 6000 is above the provider's limit.
        amount("6000")
        create()
        fun shown() = AppRun.windows().flatMap { AppRun.nodes(it) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The server's refusal appears as a text starting with this prefix, and no autopayment is
        // kept.
        AppRun.waitFor("the server's refusal") { shown().any { it.startsWith("The amount must be from") } }
        assertEquals(0, state.autoPayments(user).size)
        // Dismisses the refusal so the amount can be typed again.
        AppRun.tap(activity.getString(R.string.got_it))
        amount("120")
        // the next payment's day picked in the calendar (next month's 15th) on a phone in a zone behind UTC is the day kept
        fun calendar(what: String, match: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean) {
            // The picker is the last window. Its last clickable node that matches is clicked.
            AppRun.waitFor(what) { AppRun.nodes(AppRun.windows().last()).any { SemanticsActions.OnClick in it.config && match(it) } }
            AppRun.nodes(AppRun.windows().last()).last { SemanticsActions.OnClick in it.config && match(it) }.config[SemanticsActions.OnClick].action!!.invoke()
            AppRun.idle()
        }
        // The default zone is switched to one behind UTC, and the finally block restores it so
        // later tests keep the original zone.
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        // Computed after the zone switch, so "now" is the current date in New York.
        val day = java.time.YearMonth.now().plusMonths(1).atDay(15)
        try {
            AppRun.tap(activity.getString(R.string.autopayments_next_payment_day))
            // The next-month button is found by a child whose content description contains "next
            // month".
            calendar("the next month") { n -> n.children.any { "next month" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().joinToString() } }
            // The day is matched by its "MMMM d, yyyy" text in the default locale.
            calendar("the 15th") { n -> day.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy")) in AppRun.texts(n).joinToString() }
            AppRun.tap(activity.getString(R.string.profile_email_confirm))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
        create()
        AppRun.waitFor("the autopayment kept") { state.autoPayments(user).size == 1 }
        val kept = state.autoPayments(user).single()
        // 120 becomes 12000 in hundredths.
        assertEquals(12000L, (kept["amount"] as Number).toLong())
        assertEquals("Electricity", kept["paymentName"])
        // The date part before "T" must equal the picked day, so the zone behind UTC must not move
        // it back a day.
        assertEquals(day.toString(), (kept["nextPaymentDate"] as String).substringBefore("T"))

        AppRun.waitFor("back from the schedule") { AppRun.destination(activity) != "favoriteFragment" }
        AppRun.tap(activity.getString(R.string.payments))
        AppRun.tap(activity.getString(tj.alif.mobi.feature.tj.main.R.string.autopayments_title))
        // The autopayments list reuses the favoriteFragment destination and must show
        // "Electricity".
        AppRun.waitFor("the autopayments") { AppRun.destination(activity) == "favoriteFragment" && "Electricity" in AppRun.texts(activity) }
        // opened to edit (its sheet's Edit), the screen shows the switch as the server keeps it
        assertEquals(true, kept["allowOverdraft"])
        AppRun.tap("Electricity")
        // Two "Electricity" texts mean the sheet is open over the list row.
        AppRun.waitFor("the autopayment's sheet") { AppRun.texts(activity).count { it == "Electricity" } >= 2 }
        AppRun.tap(activity.getString(R.string.edit))
        // The edit screen has loaded once an editable field holds the payment's name.
        AppRun.waitFor("the autopayment loaded") { AppRun.windows().flatMap { AppRun.nodes(it) }
            .any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Electricity" } }
        // The last toggleable node is the switch checked against allowOverdraft.
        assertEquals(ToggleableState.On, AppRun.windows().flatMap { AppRun.nodes(it) }
            .last { SemanticsProperties.ToggleableState in it.config }.config[SemanticsProperties.ToggleableState])
        println("AUTOPAYMENT: texts=${AppRun.texts(activity)} unhandled=${AppRun.server.unhandled()}")
    }

    /**
     * One TextInputEditText with id amount per bill row on the pay-all screen.
     */
    private fun amounts() = PayScreen.views().filterIsInstance<com.google.android.material.textfield.TextInputEditText>().filter { it.id == R.id.amount }
}
