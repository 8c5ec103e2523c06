package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.testGroupId

/** A UZ user pays a provider from the Payment tab. */
@RunWith(RobolectricTestRunner::class)
class UzPaymentTest {
    private fun dump(activity: FragmentActivity?) {
        activity?.let { println("DUMP texts=${AppRun.texts(it)}") }
        println("DUMP all=${AppRun.windows().flatMap { AppRun.nodes(it) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }}")
        runCatching {
            val db = android.database.sqlite.SQLiteDatabase.openDatabase(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().getDatabasePath("alifMobiDb").path, null, 0)
            db.rawQuery("SELECT id, title, parent FROM categories", null).use { c -> while (c.moveToNext()) println("DUMP cat ${c.getInt(0)} ${c.getString(1)} ${c.getInt(2)}") }
        }.onFailure { println("DUMP db $it") }
        println("DUMP log=${AppRun.server.log().filter { "firebase" !in it && "uxzoom" !in it }.takeLast(60)} unhandled=${AppRun.server.unhandled()}")
    }

    /** Brings the item showing [text] into the screen's list (moved item by item with its ScrollToIndex) and taps it. */
    fun tapInList(text: String) {
        var index = 0
        AppRun.waitFor("'$text' in the list", 40) {
            AppRun.clickable(text) != null || false.also {
                val list = AppRun.windows().reversed().firstNotNullOfOrNull { w ->
                    AppRun.nodes(w).lastOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                } ?: return@also
                index = if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }.isSuccess) index + 1 else 0
            }
        }
        AppRun.clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    /** Types [text] into the text field on screen at [index] (the newest for -1), moving the screen's list until it shows. */
    fun type(text: String, index: Int = -1) {
        fun fields() = AppRun.windows().flatMap { AppRun.nodes(it) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        var item = 0
        AppRun.waitFor("text field $index") {
            fields().size > index || false.also {
                val list = AppRun.windows().reversed().firstNotNullOfOrNull { w ->
                    AppRun.nodes(w).lastOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                } ?: return@also
                item = if (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(item) }.isSuccess) item + 1 else 0
            }
        }
        fields().let { if (index < 0) it.last() else it[index] }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    fun shown(text: String) = text in AppRun.windows().flatMap { AppRun.nodes(it) }.flatMap(AppRun::texts)

    /** Taps the result page's action titled [text]: its round button, the node just before the title. */
    private fun tapAction(text: String) {
        val title = AppRun.windows().flatMap { AppRun.nodes(it) }.last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        title.parent!!.children.let { it[it.indexOfFirst { n -> n.id == title.id } - 1] }.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    /**
     * A UZ user opens the Payment tab's categories and a category's providers (the server's
     * catalogue, cached by the app), then the one-screen payment of the default test group A (PaymentScreen): an
     * account the server's check refuses shows the server's reason; the right one shows its holder; the amount, the card
     * chosen among the payment methods (the server's wallet and card), the confirmation with both; confirmed, the
     * server asks for the SMS code, refuses a wrong one, and the right one debits the card; the result screen shows
     * the provider and the amount.
     */
    @Test
    fun providerChosenAndAccountChecked() {
        var a: FragmentActivity? = null
        try {
            val state = AppRun.server.state()
            val user = state.createUser("+998901234581", 2)
            state.setPin(user, "2580")
            val card = state.addCard(user, "8600123412345555", "Salary", "Uzcard", "500")
            state.providerAccounts["301:123456"] = "Aziz Karimov"
            val activity = AppRun.signedInUz("+998901234581", "2580").also { a = it }
            AppRun.tap(activity.getString(R.string.home_payment))
            tapInList("Utilities")
            tapInList("Electricity")
            // the providers' list (and its search field) gone: the payment screen alone
            AppRun.waitFor("the payment screen") { !shown("Water") && shown("Personal account") }
            type("999999", 0)
            AppRun.waitFor("the server's refusal") { shown("Account 999999 is not found at Electricity") }
            type("123456", 0)
            AppRun.waitFor("the account's holder from the server") { shown("Aziz Karimov") && !shown("Account 999999 is not found at Electricity") }
            // a lone separator and an amount with a leading zero, which the field's filter lets through, are shown as typed
            type(".", 1)
            AppRun.waitFor("the lone separator") { "." in AppRun.texts(activity) }
            type("05", 1)
            AppRun.waitFor("the amount with its zero") { "05" in AppRun.texts(activity) }
            type("120", 1)
            tapInList("Salary") // the payment method: the card, not the empty wallet listed first
            AppRun.waitFor("the pay button enabled") { AppRun.clickable(activity.getString(R.string.payment))?.config?.contains(SemanticsProperties.Disabled) == false }
            AppRun.tap(activity.getString(R.string.payment))
            AppRun.waitFor("the confirmation with the card and the amount") {
                AppRun.clickable(activity.getString(R.string.profile_email_confirm)) != null && shown("Salary (500)") && shown("120 " + activity.getString(R.string.currency_uzs))
            }
            AppRun.waitFor("the sheet up") { AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.getOrNull(SemanticsActions.Dismiss) != null } }
            AppRun.tap(activity.getString(R.string.profile_email_confirm))
            // the sheet's result reaches the payment screen, whose payment the server answers by sending a code
            AppRun.waitFor("the code asked for the payment") { shown(activity.getString(R.string.enter_pin_otp)) && !shown("Salary (500)") }
            val code = AppRun.server.lastCode("998901234581")!!
            type(if (code == "00000") "11111" else "00000")
            AppRun.tap(activity.getString(R.string.profile_email_confirm))
            AppRun.waitFor("the server's refusal of the wrong code") { shown("The code is wrong") }
            assertEquals(0, java.math.BigDecimal("500").compareTo(java.math.BigDecimal(state.card(user, card["id"].toString())["balance"].toString())))
            type(code)
            AppRun.tap(activity.getString(R.string.profile_email_confirm))
            AppRun.waitFor("the card debited on the server") {
                java.math.BigDecimal("380").compareTo(java.math.BigDecimal(state.card(user, card["id"].toString())["balance"].toString())) == 0
            }
            // the result screen: the provider's title and the amount paid, in the provider's currency
            AppRun.waitFor("the result with the provider and the amount") {
                shown(activity.getString(R.string.success_page_receipt)) && shown("Electricity") && shown("120 " + activity.getString(R.string.currency_uzs))
            }
        } catch (e: Throwable) { dump(a); throw e }
    }

    /**
     * The result page that the SMS code's screen opens carries the amount paid: Save keeps the
     * favourite's amount in tiyins, Repeat opens the form with the account and the amount, and its payment moves it again.
     */
    @Test
    fun resultSavesAndRepeatsTheAmountPaid() {
        var a: FragmentActivity? = null
        try {
            val state = AppRun.server.state()
            val user = state.createUser("+998901234582", 2)
            state.setPin(user, "2580")
            val card = state.addCard(user, "8600123412346666", "Salary", "Uzcard", "700")
            state.providerAccounts["302:7700667788"] = "Dilnoza Umarova"
            val activity = AppRun.signedInUz("+998901234582", "2580").also { a = it }
            fun balance() = java.math.BigDecimal(state.card(user, card["id"].toString())["balance"].toString()).toInt()
            fun pay() {
                tapInList("Salary")
                AppRun.waitFor("the pay button enabled") { AppRun.clickable(activity.getString(R.string.payment))?.config?.contains(SemanticsProperties.Disabled) == false }
                AppRun.tap(activity.getString(R.string.payment))
                AppRun.waitFor("the sheet up") { AppRun.windows().flatMap { AppRun.nodes(it) }.any { it.config.getOrNull(SemanticsActions.Dismiss) != null } }
                AppRun.tap(activity.getString(R.string.profile_email_confirm))
                AppRun.waitFor("the code asked for") { shown(activity.getString(R.string.enter_pin_otp)) && !shown("Salary (${balance()})") }
                type(AppRun.server.lastCode("998901234582")!!)
                AppRun.tap(activity.getString(R.string.profile_email_confirm))
                AppRun.waitFor("the result page") { shown(activity.getString(R.string.repeat)) }
            }
            AppRun.tap(activity.getString(R.string.home_payment))
            tapInList("Utilities")
            tapInList("Water")
            AppRun.waitFor("the payment screen") { !shown("Electricity") && shown("Personal account") }
            type("7700667788", 0)
            type("125", 1)
            pay()
            assertEquals(575, balance())
            tapAction(activity.getString(R.string.save))
            AppRun.waitFor("the name's sheet") { shown(activity.getString(R.string.service_title)) }
            type("Flat water")
            AppRun.tap(activity.getString(R.string.save))
            AppRun.waitFor("the favourite saved") { state.favorites(user).isNotEmpty() }
            assertEquals("Flat water 12500", state.favorites(user).single().let { "${it["title"]} ${it["amount"]}" }) // in tiyins
            tapAction(activity.getString(R.string.repeat))
            AppRun.waitFor("the form with the account and the amount") { AppRun.texts(activity).containsAll(listOf("7700667788", "125")) }
            pay()
            assertEquals(450, balance())
        } catch (e: Throwable) { dump(a); throw e }
    }
}

/**
 * A UZ user whose server lists no payment methods, not even the wallet: the one-screen payment still ends its
 * row with the add-card tile, which opens the card's adding. A class of its own: a second app run.
 */
@RunWith(RobolectricTestRunner::class)
class UzPaymentNoMethodsTest {
    @Test
    fun theAddCardTileShowsWithoutPaymentMethods() {
        val user = AppRun.server.state().createUser("+998901234583", 2)
        AppRun.server.state().setPin(user, "2580")
        user.config["noPaymentMethods"] = true
        val activity = AppRun.signedInUz("+998901234583", "2580")
        val t = UzPaymentTest()
        AppRun.tap(activity.getString(R.string.home_payment))
        t.tapInList("Utilities")
        t.tapInList("Electricity")
        AppRun.waitFor("the payment screen") { !t.shown("Water") && t.shown("Personal account") }
        t.tapInList(activity.getString(R.string.cards_add))
        AppRun.waitFor("the card's adding, titled as the tile") { AppRun.clickable(activity.getString(R.string.cards_add)) == null && t.shown(activity.getString(R.string.cards_add)) }
    }
}

/**
 * The payment of test group B (the account's screen, then the amount's): a provider that names no limits, the
 * stand-in's University fees, takes an amount above zero, and the pay button comes on. A class of its own: a second app run.
 */
@RunWith(RobolectricTestRunner::class)
class UzPaymentNoLimitsTest {
    @Test
    fun anAmountForAProviderWithoutLimitsCanBePaid() {
        val user = AppRun.server.state().createUser("+998901234584", 2)
        AppRun.server.state().setPin(user, "2580")
        val activity = AppRun.signedInUz("+998901234584", "2580")
        PreferenceHelper.defaultPreference(activity).testGroupId = "B"
        val t = UzPaymentTest()
        AppRun.tap(activity.getString(R.string.home_payment))
        t.tapInList("Education")
        t.tapInList("University fees")
        AppRun.waitFor("the account's screen alone") { t.shown("Student number") && AppRun.clickable("University fees") == null }
        t.type("4455", 0)
        AppRun.tap(activity.getString(R.string.go_to_payment))
        AppRun.waitFor("the amount's screen") { AppRun.clickable(activity.getString(R.string.go_to_payment)) == null && AppRun.clickable(activity.getString(R.string.payment)) != null }
        t.type("150")
        AppRun.waitFor("the pay button enabled") { AppRun.clickable(activity.getString(R.string.payment))?.config?.contains(SemanticsProperties.Disabled) == false }
    }
}

/**
 * Test group B's amount screen paid from the installment card (the stand-in's `installmentMethod`) with an amount that
 * has a fraction: a user whose installment profile is not yet open (limits profile below 6) gets the sheet that offers
 * the installment's registration. A class of its own: a second app run.
 */
@RunWith(RobolectricTestRunner::class)
class UzPaymentInstallmentTest {
    @Test
    fun aFractionalAmountFromTheInstallmentCardOffersTheRegistration() {
        val user = AppRun.server.state().createUser("+998901234595", 2)
        AppRun.server.state().setPin(user, "2580")
        user.config["installmentMethod"] = true
        val activity = AppRun.signedInUz("+998901234595", "2580")
        PreferenceHelper.defaultPreference(activity).testGroupId = "B"
        val t = UzPaymentTest()
        AppRun.tap(activity.getString(R.string.home_payment))
        t.tapInList("Education")
        t.tapInList("University fees")
        AppRun.waitFor("the account's screen alone") { t.shown("Student number") && AppRun.clickable("University fees") == null }
        t.type("4455", 0)
        AppRun.tap(activity.getString(R.string.go_to_payment))
        AppRun.waitFor("the amount's screen") { AppRun.clickable(activity.getString(R.string.go_to_payment)) == null && AppRun.clickable(activity.getString(R.string.payment)) != null }
        t.type("150.5")
        AppRun.waitFor("the pay button enabled") { AppRun.clickable(activity.getString(R.string.payment))?.config?.contains(SemanticsProperties.Disabled) == false }
        // the payment method's row opens the methods' sheet, where the installment card is picked
        fun methodRow() = AppRun.windows().flatMap { AppRun.nodes(it) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == "selectionCards" }
        methodRow().config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.tap(activity.getString(R.string.alif_nasiya))
        AppRun.waitFor("the installment card chosen") { activity.getString(R.string.alif_nasiya) in AppRun.texts(methodRow()) }
        AppRun.tap(activity.getString(R.string.payment))
        AppRun.waitFor("the installment's registration offered") { t.shown(activity.getString(R.string.bml_get_bonus_becoming_azo)) }
    }
}
