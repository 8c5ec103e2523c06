package tj.alif.mobi

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowNetwork
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.registration.PhoneNumberFragment

/** Issue 8: the UZ shell (main/MainFragment) and its home-side graphs, for a UZ user on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UzShellTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
    private val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
        R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)

    private fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    private fun tap(root: View, id: Int) { root.requireViewById<View>(id).performClick(); AppRun.idle() }

    private fun typeCode(root: View, code: String) {
        val cells = intArrayOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6)
        code.forEachIndexed { k, c -> root.requireViewById<EditText>(cells[k]).setText("$c") }
        AppRun.idle()
        tap(root, R.id.continueBtn)
    }

    /**
     * A UZ user reaches the shell through sign-in's PIN reset by SMS code (a real path to homeUzFragment); the
     * device's network then reaches the shell's callback, as on a device.
     */
    private fun uzHome(phone: String, setUp: (stub.server.State, stub.server.State.User) -> Unit = { _, _ -> }): FragmentActivity {
        val state = AppRun.server.state()
        val user = state.createUser(phone, 2)
        state.setPin(user, "2580")
        setUp(state, user)
        prefs.countryCode = "UZ"
        prefs.loginState = "LOGIN"
        val activity = AppRun.launch() as FragmentActivity
        AppRun.waitFor("the phone screen") { (screen(activity) as? PhoneNumberFragment)?.currentCountry != null }
        screen(activity)!!.requireView().apply {
            requireViewById<EditText>(R.id.phoneNumber).setText(phone.removePrefix("+998"))
            tap(this, R.id.agreeCheckBox)
            tap(this, R.id.sendOtpButton)
        }
        AppRun.waitFor("the SMS screen") { AppRun.destination(activity) == "smsCodeFragment" }
        typeCode(screen(activity)!!.requireView(), AppRun.server.lastCode(phone)!!)
        AppRun.waitFor("the PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        tap(screen(activity)!!.requireView(), R.id.btnForgot)
        AppRun.waitFor("the reset screen") { AppRun.destination(activity) == "resetPinFragment" }
        val reset = screen(activity)!!
        AppRun.waitFor("the email check") { AppRun.server.log().any { "pin/reset" in it } }
        tap(reset.requireView(), R.id.sendSmsBtn)
        AppRun.waitFor("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppRun.waitFor("the SMS code dialog") { reset.parentFragmentManager.findFragmentByTag("smsDialog") != null }
        typeCode((reset.parentFragmentManager.findFragmentByTag("smsDialog") as DialogFragment).requireView(), AppRun.server.lastCode(phone)!!)
        AppRun.waitFor("the new PIN screen") { screen(activity)?.arguments?.getBoolean("isForgot") == true }
        "2580".forEach { tap(screen(activity)!!.requireView(), keys[it - '0']) }
        AppRun.waitFor("the confirmation") { AppRun.texts(activity).contains(activity.getString(R.string.pin_code_confirm)) }
        "2580".forEach { tap(screen(activity)!!.requireView(), keys[it - '0']) }
        AppRun.waitFor("the UZ shell") { AppRun.destination(activity) == "homeUzFragment" }
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        AppRun.waitFor("the shell's network callback") { shadowOf(cm).networkCallbacks.isNotEmpty() }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        AppRun.idle()
        return activity
    }

    private fun all(): List<SemanticsNode> = AppRun.windows().flatMap { AppRun.nodes(it) }

    private fun click(n: SemanticsNode) { n.config[SemanticsActions.OnClick].action!!.invoke(); AppRun.idle() }

    /** The innermost clickable node whose text starts with [prefix] (buttons that add an amount to their label). */
    private fun tapStarting(prefix: String) {
        AppRun.waitFor("'$prefix…' on screen") { all().any { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(n).any { it.startsWith(prefix) } } }
        click(all().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(n).any { it.startsWith(prefix) } })
    }

    /** Types [text] into the newest text field on screen. */
    private fun type(text: String) {
        AppRun.waitFor("a text field") { all().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        all().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    /** The home's top bar icons (search, notifications): clickables without text at the top right. */
    private fun topIcons() = all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && AppRun.texts(it).isEmpty() &&
        it.boundsInWindow.top in 1f..100f && it.boundsInWindow.left > 200f }.sortedBy { it.boundsInWindow.left }

    private fun onScreen(what: String, vararg texts: String, seconds: Int = 20) = AppRun.waitFor(what, seconds) {
        AppRun.windows().flatMap { w -> AppRun.nodes(w).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }.let { t -> texts.all { it in t } }
    }

    private fun described(n: SemanticsNode, what: String): Boolean =
        what in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() || n.children.any { described(it, what) }

    private fun <T> dumping(activity: () -> FragmentActivity?, body: () -> T): T = try { body() } catch (e: Throwable) {
        activity()?.let { a -> println("DUMP texts=${AppRun.texts(a)}") }
        println("DUMP all=${all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }}")
        println("DUMP log=${AppRun.server.log().filter { "firebase" !in it && "uxzoom" !in it }.takeLast(60)} unhandled=${AppRun.server.unhandled()}")
        throw e
    }

    /** Job 1: the UZ home shows the server's cards and balances; each built bottom-bar tab opens its graph. */
    @Test
    fun homeShowsTheCardsAndTheTabsOpenTheirGraphs() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            val activity = uzHome("+998901230001") { state, user -> state.addCard(user, "8600123412341111", "Salary", "Uzcard", "150") }.also { a = it }
            onScreen("the card and its balance on the UZ home", "Salary", "**1111", "150 " + activity.getString(R.string.currency_uzs), seconds = 40)
            AppRun.tap(activity.getString(R.string.history))
            onScreen("the History graph", activity.getString(R.string.history_income), activity.getString(R.string.history_expense))
            AppRun.waitFor("home's content gone") { "Salary" !in AppRun.texts(activity) }
            AppRun.tap(activity.getString(R.string.home_main))
            AppRun.waitFor("back on the Home graph") { "Salary" in AppRun.texts(activity) && activity.getString(R.string.history_income) !in AppRun.texts(activity) }
        }
    }

    /** Job 4: the search from home's top bar finds a transaction the server holds and opens its details from the server. */
    @Test
    fun searchFindsATransactionOfTheServer() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            var id = ""
            val activity = uzHome("+998901230004") { state, user ->
                val card = state.addCard(user, "8600123412344444", "Salary", "Uzcard", "150")
                id = state.addTransaction(user, card["id"].toString(), "-25", "Coffee shop Chorsu")["transactionId"].toString()
            }.also { a = it }
            onScreen("the UZ home", "Salary", seconds = 40)
            AppRun.waitFor("the search icon") { topIcons().size == 2 }
            click(topIcons().first())
            type("chorsu")
            AppRun.tap("Coffee shop Chorsu")
            AppRun.waitFor("the transaction's details from the server") { AppRun.server.log().any { "transaction/$id" in it } && "25" in AppRun.texts(activity).joinToString() }
        }
    }

    /** Job 5: the bell on home's top bar opens the notifications, which list the server's news. */
    @Test
    fun notificationsListTheServersNews() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            val activity = uzHome("+998901230005") { state, _ ->
                stub.server.HomeContentRoutes.addNews(state, "New branch in Chilonzor", "Open daily", null)["type"] = "event"
            }.also { a = it }
            onScreen("the UZ home", activity.getString(R.string.home_main), seconds = 40)
            AppRun.waitFor("the bell") { topIcons().size == 2 }
            click(topIcons().last())
            onScreen("the server's news", "New branch in Chilonzor")
        }
    }

    /** Job 7: the offline screen shows when the network drops, and goes when it comes back. */
    @Test
    fun offlineScreenOnADroppedNetwork() {
        var a: FragmentActivity? = null
        dumping({ a }) {
            val activity = uzHome("+998901230007").also { a = it }
            onScreen("the UZ home", activity.getString(R.string.home_main), seconds = 40)
            val cm = activity.getSystemService(ConnectivityManager::class.java)!!
            val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
            shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
            onScreen("the offline screen", activity.getString(R.string.offline_mode_title))
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
            AppRun.waitFor("the home again") { activity.getString(R.string.offline_mode_title) !in AppRun.texts(activity) && activity.getString(R.string.home_main) in AppRun.texts(activity) }
        }
    }

}
