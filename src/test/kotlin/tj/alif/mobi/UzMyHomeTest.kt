package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My Home from the UZ home: a home added, a saved payment added to it as its bill, the pay-all amount taken to the payment, paid from the card chosen (the wallet holds too little) on the confirmation sheet: the server debits the card. */
@RunWith(RobolectricTestRunner::class)
class UzMyHomeTest {
    private fun all(): List<SemanticsNode> = AppRun.windows().flatMap { AppRun.nodes(it) }

    /** Types [text] into the newest text field on screen. */
    private fun type(text: String) {
        AppRun.waitFor("a text field") { all().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        all().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    @Test
    fun aHomeAddedItsBillAddedAndTakenToThePayment() {
        val phone = "+998901230003"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        val card = state.addCard(user, "8600123412347777", "Salary", "Uzcard", "500")
        state.favorites(user).add(java.util.concurrent.ConcurrentHashMap(mapOf<String, Any>("id" to 3003, "uuid" to "f-3003",
            "title" to "Flat light", "payeeAccount" to "223344", "operationType" to "payment", "amount" to 3000, "order" to 0,
            "categoryId" to 0, "type" to "", "serviceId" to 301, "providerFuncPrefix" to "", "currency" to "UZS")))
        state.providerAccounts["301:223344"] = "Flat 5"
        val activity = AppRun.signedInUz(phone, "2580")
        try {
            // no home yet: the home's My Home block opens the onboarding, whose button opens the name sheet
            AppRun.waitFor("My Home's empty block", 40) { all().any { it.config.getOrNull(SemanticsProperties.TestTag) == "EmptyHomeItem" } }
            all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "EmptyHomeItem" }.config[SemanticsActions.OnClick].action!!.invoke()
            AppRun.idle()
            AppRun.tap(activity.getString(R.string.my_home_add_only))
            // the sheet focuses its name field a moment after it opens: typed before, the field's focus would meet a stale layout
            AppRun.waitFor("the name field focused") { all().any { it.config.getOrNull(SemanticsProperties.Focused) == true } }
            type("Flat")
            AppRun.tap(activity.getString(R.string.my_home_add_only))
            AppRun.waitFor("the home on the server") { state.homes(user).any { it["title"] == "Flat" } }
            val home = state.homes(user).first { it["title"] == "Flat" }["categoryId"]
            // the saved payment becomes the home's bill
            AppRun.tap(activity.getString(R.string.my_home_adding_payments))
            // the saved payment's add button (the row's round icon)
            AppRun.waitFor("the saved payment") { AppRun.clickable("Flat light") != null }
            fun button(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull { c -> if (c.config.getOrNull(SemanticsActions.OnClick) != null) c else button(c) }
            button(AppRun.clickable("Flat light")!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
            AppRun.idle()
            AppRun.tap(activity.getString(R.string.done))
            AppRun.waitFor("the bill in the home on the server") { state.favorites(user).single()["categoryId"].toString() == home.toString() }
            AppRun.tap(activity.getString(R.string.my_home_pay_all))
            // the amount is typed once the bill's limits have come from its provider (the list is made anew with them)
            AppRun.waitFor("the provider's limits") { AppRun.server.log().any { "providers/301" in it } }
            repeat(10) { AppRun.waitFor("a frame") { true }; Thread.sleep(50) } // the kept limits reach the list
            type("30")
            // the pay-all button shows the amount to pay
            val confirm = activity.getString(R.string.profile_email_confirm)
            val uzs = activity.getString(R.string.currency_uzs)
            AppRun.tap("$confirm \u2014 30 $uzs")
            // the payment's page totals the bill
            AppRun.waitFor("the payment's page with its total") {
                activity.getString(R.string.history_total) + ":" in AppRun.texts(activity) && "30 $uzs" in AppRun.texts(activity)
            }
            // the first payment method, the wallet, holds less than the bill: paying stays off until the card is chosen
            fun payButton() = AppRun.clickable("$confirm \u2014 30 $uzs")!!
            AppRun.waitFor("the payment methods") { AppRun.clickable("Salary") != null }
            assertTrue(payButton().config.contains(SemanticsProperties.Disabled))
            AppRun.tap("Salary")
            AppRun.waitFor("paying on") { !payButton().config.contains(SemanticsProperties.Disabled) }
            AppRun.tap("$confirm \u2014 30 $uzs")
            AppRun.waitFor("the sheet names the card and the amount") { "Salary (500 $uzs)" in AppRun.texts(activity) && "$confirm \u2014 30$uzs" in AppRun.texts(activity) }
            AppRun.waitFor("the sheet up") { all().any { it.config.getOrNull(SemanticsActions.Dismiss) != null } }
            AppRun.tap("$confirm \u2014 30$uzs")
            // the sheet's answer starts the payment: the server debits the card and the result lists the bill
            AppRun.waitFor("the card debited on the server") {
                java.math.BigDecimal("470").compareTo(java.math.BigDecimal(state.card(user, card["id"].toString())["balance"].toString())) == 0
            }
            AppRun.waitFor("the result with the bill") { "Flat light" in AppRun.texts(activity) && activity.getString(R.string.nasia_back_to_home_screen) in AppRun.texts(activity) }
        } catch (e: Throwable) {
            println("DUMP texts=${AppRun.texts(activity)} all=${all().flatMap { AppRun.texts(it) }.distinct()}")
            println("DUMP log=${AppRun.server.log().filter { "firebase" !in it && "uxzoom" !in it }.takeLast(60)} unhandled=${AppRun.server.unhandled()}")
            throw e
        }
    }
}
