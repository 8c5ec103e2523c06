package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber

/** Steps on the profile's Compose screens, as a finger and the keyboard do them. */
private object Screen {
    fun shown(text: String) = AppRun.windows().any { w -> AppRun.nodes(w).any { text in AppRun.texts(it) } }

    /** Types into the newest window's text field, once [screen] (a text of its window) is shown. */
    fun type(screen: String, text: String) {
        fun field() = AppRun.windows().reversed().firstNotNullOfOrNull { w -> AppRun.nodes(w).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        AppRun.waitFor("'$screen' on screen") { shown(screen) && field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }
}

/** An identified user changes the phone number from the personal data screen with the SMS code. */
@RunWith(RobolectricTestRunner::class)
class ChangeContactTest {
    @Test
    fun changeThePhoneNumberWithTheSmsCode() {
        val prefs = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())
        val state = AppRun.server.state()
        state.createUser("992900000520", 1).verified = true // identified users have the change-number row
        prefs.walletNumber = "992900000520" // as sign-in stores it
        val activity = AppRun.signedIn("992900000520", "Rustam")
        val user = state.user("992900000520")
        val token = prefs.authToken
        AppRun.tap("Rustam") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.profile_personal_data))
        AppRun.tap(activity.getString(R.string.profile_change_number))
        AppRun.tap(activity.getString(R.string.set_up_country_choose_country)) // the country picker
        AppRun.tap("Tajikistan")
        Screen.type(activity.getString(R.string.change_number_input_new_number), "+992900000521")
        AppRun.waitFor("the number checked") { Screen.shown(activity.getString(R.string.change_number_warning_success)) }
        AppRun.tap(activity.getString(R.string.send))
        AppRun.waitFor("the SMS code") { AppRun.server.lastCode("992900000521") != null }
        Screen.type(activity.getString(R.string.continue_button), AppRun.server.lastCode("992900000521")!!)
        AppRun.tap(activity.getString(R.string.continue_button))
        AppRun.waitFor("the success page") { Screen.shown(activity.getString(R.string.change_number_desc)) }

        assertEquals("992900000521", user.phone.filter { it.isDigit() })
        assertEquals(user, state.user("992900000521"))
        assertNull(state.user("992900000520"))
        assertNull(state.byToken(token)) // the screen signs out once the number is changed
    }
}

/** A code request that fails (the server's reply has no body) closes the progress and is shown. A class of its own: an app run. */
@RunWith(RobolectricTestRunner::class)
class ChangeContactSendFailedTest {
    @Test
    fun aFailedCodeRequestIsShown() {
        PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext()).walletNumber = "992900000524"
        AppRun.server.state().createUser("992900000524", 1).apply { verified = true; config["phoneChangeEmpty"] = true }
        val activity = AppRun.signedIn("992900000524", "Rustam")
        AppRun.tap("Rustam")
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.profile_personal_data))
        AppRun.tap(activity.getString(R.string.profile_change_number))
        AppRun.tap(activity.getString(R.string.set_up_country_choose_country))
        AppRun.tap("Tajikistan")
        Screen.type(activity.getString(R.string.change_number_input_new_number), "+992900000525")
        AppRun.waitFor("the number checked") { Screen.shown(activity.getString(R.string.change_number_warning_success)) }
        AppRun.tap(activity.getString(R.string.send))
        AppRun.waitFor("the failure shown and the progress closed", 20) {
            ShadowToast.getLatestToast() != null && ShadowDialog.getLatestDialog()?.isShowing == false
        }
    }
}

/** A user adds an email from the personal data screen with the code mailed to it. */
@RunWith(RobolectricTestRunner::class)
class ChangeContactEmailTest {
    /** The last code the server "mailed" to the address (its stand-in mailbox). */
    private fun mailedCode(email: String): String? =
        Regex("\"code\":\"([0-9]+)\"").findAll(java.net.URL(AppRun.server.url() + "/mailbox?email=" + email).readText())
            .lastOrNull()?.groupValues?.get(1)

    @Test
    fun addAnEmailWithTheMailedCode() {
        val activity = AppRun.signedIn("992900000522", "Dilnoza")
        val user = AppRun.server.state().user("992900000522")
        AppRun.tap("Dilnoza")
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.profile_personal_data))
        AppRun.tap(activity.getString(R.string.profile_add_mail))
        AppRun.tap(activity.getString(R.string.add)) // the sheet's button
        Screen.type(activity.getString(R.string.profile_adding_mail), "dilnoza522@mail.tj")
        AppRun.tap(activity.getString(R.string.forward))
        AppRun.waitFor("the mailed code") { mailedCode("dilnoza522@mail.tj") != null }
        Screen.type(activity.getString(R.string.continue_button), mailedCode("dilnoza522@mail.tj")!!)
        AppRun.tap(activity.getString(R.string.continue_button))
        AppRun.waitFor("the email confirmed") { user.emailVerified }

        assertEquals("dilnoza522@mail.tj", user.email)
        assertTrue(user.emailVerified)
    }
}
