/*
 * Drives the app under Robolectric through its real screens, with AppRun's server answering it.
 * The first class registers a new Tajik number with the SMS code and a PIN, and checks that a
 * mistyped code is refused. The second class checks that rotating the older welcome screen closes
 * its language sheet. Helpers find views in the fragment the nav host shows now, or Compose nodes
 * by their text, act on them and call AppRun.idle. Each test waits on the destination name or
 * visible text before the next step, then checks both the screen and the server's user, PIN and
 * token.
 */
package tj.alif.mobi

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.welcome.WelcomeLanguageBottomSheetDialog

/** A new user registers from the welcome screen with the SMS code and a PIN; a wrong code is refused. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * A getter, so each use fetches the default preferences again from the application context.
     */
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    /** A view of the screen the nav host shows now. */
    private fun <T : View> view(activity: Activity, id: Int): T {
        // Takes the first NavHostFragment of the activity; its primary navigation fragment is the
        // current destination, and the view is looked up only inside that fragment's view.
        val host = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()
        // Both !! throw at once when no destination is shown or the id is absent, so a missing
        // view fails the step that needs it.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)!!
    }

    private fun tap(activity: Activity, id: Int) { view<View>(activity, id).performClick(); AppRun.idle() }

    /**
     * setText replaces the field's whole text rather than appending.
     */
    private fun type(activity: Activity, id: Int, text: String) { view<EditText>(activity, id).setText(text); AppRun.idle() }

    /** Taps the Compose node that shows [text] (the nearest clickable node around it). */
    private fun tapText(activity: Activity, text: String) {
        // Depth-first search, parent before children, for the first node whose Text entries
        // include one exactly equal to text; partial matches do not count.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n
            else n.children.firstNotNullOfOrNull { find(it) }
        // Collects every Compose root in the view tree, because the welcome screen's text lives in
        // semantics nodes, not in TextViews.
        fun roots(v: View): List<ViewRootForTest> = when {
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Uses the first root that holds a match; firstNotNullOf throws if no root shows the text.
        var node = roots(activity.window.decorView).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Climbs from the text node to the nearest ancestor with an OnClick action; if none has
        // one, parent!! throws at the root.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    private fun pin(activity: Activity, digits: String) {
        val keys = intArrayOf(R.id.zero_wrapper, R.id.one_wrapper, R.id.two_wrapper, R.id.three_wrapper, R.id.four_wrapper,
            R.id.five_wrapper, R.id.six_wrapper, R.id.seven_wrapper, R.id.eight_wrapper, R.id.nine_wrapper)
        // Maps a digit character to its key: '2' - '0' is 2, so '2' taps two_wrapper; a non-digit
        // character would index outside keys.
        digits.forEach { tap(activity, keys[it - '0']) }
    }

    /** From the app's start: the welcome screen's start button leads to the phone screen (TJ, as the time zone picks). */
    private fun phoneScreen(): Activity {
        val activity = AppRun.launch()
        assertEquals("composeWelcomeFragment", AppRun.destination(activity))
        val start = activity.getString(R.string.welcome_page_start_work)
        AppRun.waitFor("the welcome screen") { start in AppRun.texts(activity) }
        tapText(activity, start)
        AppRun.waitFor("the phone screen with the country") {
            // Passes once the phone screen is shown and the country field ends with +992.
            AppRun.destination(activity) == "phoneNumberFragment" && view<TextView>(activity, R.id.txtCountry).text.endsWith("+992")
        }
        return activity
    }

    /** Types the number, accepts the offer and asks for the code; returns the code the server sent. */
    private fun sendPhone(activity: Activity, phone: String): String {
        // The field takes the number without the country prefix: 992901234567 becomes 901234567.
        type(activity, R.id.phoneNumber, phone.removePrefix("992"))
        tap(activity, R.id.privacyText)
        // Tapping the privacy text must check the agreement box, or the send step could not go on.
        assertTrue(view<CheckBox>(activity, R.id.agreeCheckBox).isChecked)
        tap(activity, R.id.sendOtpButton)
        AppRun.waitFor("the SMS code screen") { AppRun.destination(activity) == "smsCodeFragment" }
        // The server keeps codes by the full number with its 992 prefix; !! fails if it sent none.
        return AppRun.server.lastCode(phone)!!
    }

    private fun typeCode(activity: Activity, code: String) {
        // Fills the five cells one character each, so the code needs at least five characters;
        // code[i] throws otherwise.
        listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5).forEachIndexed { i, id -> type(activity, id, code[i].toString()) }
        tap(activity, R.id.continueBtn)
    }

    @Test
    fun newUserRegistersWithTheSmsCodeAndAPin() {
        val phone = "992901234567"
        val activity = phoneScreen()
        // The country picker, as a person checks the country: Tajikistan again
        tap(activity, R.id.txtCountry)
        AppRun.waitFor("the country list") {
            AppRun.destination(activity) == "signUpCountriesFragment" && "Tajikistan" in AppRun.texts(activity)
        }
        // Only rows the RecyclerView has laid out are children, so Tajikistan must be among the
        // visible rows.
        val list = view<RecyclerView>(activity, R.id.countriesRecycler)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.countryName)?.text == "Tajikistan" }.performClick()
        AppRun.waitFor("the phone screen again") { AppRun.destination(activity) == "phoneNumberFragment" }
        typeCode(activity, sendPhone(activity, phone))

        AppRun.waitFor("the PIN screen") { AppRun.destination(activity) == "pinAndTouchIDFragment" }
        pin(activity, "2580")
        AppRun.waitFor("the PIN confirmation") {
            // The same screen asks again; the changed message marks the confirmation step, so the
            // second PIN entry goes to it.
            view<TextView>(activity, R.id.messageView).text == activity.getString(R.string.pin_code_confirm)
        }
        pin(activity, "2580")

        AppRun.waitFor("home") { AppRun.destination(activity) == "rootFragment" }
        println("REGISTERED screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        val user = AppRun.server.state().user(phone)
        assertNotNull(user)
        assertTrue(AppRun.server.state().pinMatches(user!!, "2580"))
        // The token the app stored must belong to the same server user, showing that sign-in
        // finished with this account.
        assertEquals(user, AppRun.server.state().byToken(prefs.authToken))
    }

    @Test
    fun aWrongSmsCodeIsRefusedWithTheServersMessage() {
        val phone = "992901234568"
        val activity = phoneScreen()
        val code = sendPhone(activity, phone)
        // Adds one to every digit mod 10, so no digit matches: 12349 becomes 23450.
        typeCode(activity, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        AppRun.waitFor("the error") { view<TextView>(activity, R.id.errorMessage).text.isNotEmpty() }
        println("WRONG CODE screen=${AppRun.destination(activity)} texts=${AppRun.texts(activity)}")
        assertEquals("Wrong code", view<TextView>(activity, R.id.errorMessage).text.toString())
        assertEquals("smsCodeFragment", AppRun.destination(activity))
        // A refused code must not create the user on the server.
        assertNull(AppRun.server.state().user(phone))
    }
}

/**
 * The older welcome screen (welcome/WelcomeFragment, opened by its nav-graph id in the welcome screen's place): its
 * language sheet, re-created by a rotation without the screen's listener, closes, and the welcome screen stays. A class
 * of its own: an app run.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationWelcomeLanguageRotatedTest {
    /**
     * Looks for the language sheet among every fragment AppRun.fragments returns for the
     * activity's manager.
     */
    private fun sheets(activity: FragmentActivity) =
        AppRun.fragments(activity.supportFragmentManager).filterIsInstance<WelcomeLanguageBottomSheetDialog>()

    @Test
    fun theLanguageSheetClosesWhenARotationRecreatesIt() {
        val activity = AppRun.launch() as FragmentActivity
        assertEquals("composeWelcomeFragment", AppRun.destination(activity))
        // popUpTo composeWelcomeFragment with inclusive true removes the new welcome screen from
        // the back stack, so the older one takes its place.
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
            .navigate(R.id.welcomeFragment, null, NavOptions.Builder().setPopUpTo(R.id.composeWelcomeFragment, true).build())
        AppRun.waitFor("the older welcome screen") {
            AppRun.destination(activity) == "welcomeFragment" && activity.findViewById<View>(R.id.layoutLang) != null
        }
        activity.findViewById<View>(R.id.layoutLang)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the language sheet") { sheets(activity).isNotEmpty() }
        // The sheet is checked in the activity AppRun.recreate returns, not in the old one.
        val rotated = AppRun.recreate()
        assertTrue(sheets(rotated).isEmpty())
        assertEquals("welcomeFragment", AppRun.destination(rotated))
    }
}
