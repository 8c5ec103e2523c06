package tj.alif.mobi

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.device.DeviceCamera
import stub.server.MyIdRoutes
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlin.math.abs
import tj.alif.mobi.common.Popups
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.registration.PhoneNumberFragment
import uz.myid.android.sdk.SdkSettings
import uz.myid.android.sdk.capture.MyIdClient
import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen
import uz.myid.android.sdk.presentation.identification.IdentificationScreen
import uz.myid.android.sdk.ui.component.AdviceView

/**
 * The ID check that unblocking a device asks for opens the MyID SDK's passport entry, whose own
 * check refuses a number that is no passport or PINFL; with a passport MyID knows, the SDK's face capture takes the
 * person's photo, uploads it, waits for MyID's comparison and hands its code to the app, which unblocks the device.
 */
@RunWith(RobolectricTestRunner::class)
class MyIdTest {
    private val prefs get() = PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext())

    private fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    private fun sendPhone(activity: FragmentActivity, number: String) {
        AppRun.waitFor("the phone screen") { (screen(activity) as? PhoneNumberFragment)?.currentCountry != null }
        val root = screen(activity)!!.requireView()
        root.requireViewById<EditText>(R.id.phoneNumber).setText(number)
        root.requireViewById<View>(R.id.agreeCheckBox).performClick()
        AppRun.idle()
        root.requireViewById<View>(R.id.sendOtpButton).performClick()
    }

    private fun editText(v: View): EditText? = find(v, EditText::class.java)

    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** Types [text] into the passport entry's field [id], then moves on to the field [next], as a person does. */
    private fun type(auth: AuthScreen, id: Int, text: String, next: Int) {
        editText(auth.findViewById(id))!!.apply { requestFocus(); setText(text) }
        AppRun.idle()
        editText(auth.findViewById(next))!!.requestFocus()
        AppRun.idle()
    }

    private val device get() = PsuedoUniqueID.getPsuedoUniqueID(ApplicationProvider.getApplicationContext<Context>())

    /** A blocked device's unblock up to the SDK's passport entry that the app's MyID step opened. */
    private fun openPassportEntry(): Triple<FragmentActivity, Intent, AuthScreen> {
        val state = AppRun.server.state()
        state.createUser("998901234567", 2)
        state.blockDevice(device)
        prefs.countryCode = "UZ"
        prefs.loginState = "LOGIN"
        val activity = AppRun.launch() as FragmentActivity
        sendPhone(activity, "901234567")
        AppRun.waitFor("the unblock screen") { AppRun.destination(activity) == "unblockDeviceFragment" }
        screen(activity)!!.requireView().requireViewById<View>(R.id.unblockLayout).performClick()
        AppRun.waitFor("the phone screen in unblock mode") { (screen(activity) as? PhoneNumberFragment)?.isFromBlocking == true }
        sendPhone(activity, "901234567")
        val phoneScreen = screen(activity)!!
        AppRun.waitFor("the SMS code dialog") { phoneScreen.parentFragmentManager.findFragmentByTag("smsDialog") != null }
        val sms = (phoneScreen.parentFragmentManager.findFragmentByTag("smsDialog") as DialogFragment).requireView()
        val cells = intArrayOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5)
        AppRun.server.lastCode("998901234567")!!.forEachIndexed { k, c -> sms.requireViewById<EditText>(cells[k]).setText("$c") }
        AppRun.idle()
        // Popups keeps the last MyID dialog process-wide: the class's earlier app run may have left its own there
        val earlier = Popups.getMyIdDialog()
        sms.requireViewById<View>(R.id.continueBtn).performClick()
        AppRun.waitFor("the ID check prompt") { Popups.getMyIdDialog().let { it !== earlier && it?.isShowing == true } }
        Popups.getMyIdDialog()!!.findViewById<View>(R.id.nextButton)!!.performClick()
        AppRun.waitFor("the MyID step") { AppRun.destination(activity) == "myIdFragment" }

        // the SDK's passport entry, opened by the app's MyID step
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthScreen::class.java.name, asked.intent.component!!.className)
        return Triple(activity, asked.intent, Robolectric.buildActivity(AuthScreen::class.java, asked.intent).setup().get())
    }

    @Test
    fun theIdCheckOpensThePassportEntryWhichRefusesAWrongNumber() {
        val (activity, asked, auth) = openPassportEntry()
        val error = auth.findViewById<TextView>(uz.myid.android.sdk.R.id.tvErrorPassport)
        val next = auth.findViewById<View>(uz.myid.android.sdk.R.id.btnContinue)

        // 14 digits that are no PINFL (none starts with 7): refused, and continuing stays off
        type(auth, uz.myid.android.sdk.R.id.inputDob, "01.02.1990", uz.myid.android.sdk.R.id.inputPassport)
        type(auth, uz.myid.android.sdk.R.id.inputPassport, "71234567890123", uz.myid.android.sdk.R.id.inputDob)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("JSHSHIR noto'g'ri", error.text.toString())
        assertFalse(next.isEnabled)

        // a passport number passes the same check
        type(auth, uz.myid.android.sdk.R.id.inputPassport, "AB1234567", uz.myid.android.sdk.R.id.inputDob)
        assertEquals(View.GONE, error.visibility)
        assertTrue(next.isEnabled)

        // leaving the SDK brings the user back to the app's phone screen
        auth.findViewById<View>(uz.myid.android.sdk.R.id.btnBack).performClick()
        AppRun.idle()
        assertTrue(auth.isFinishing)
        shadowOf(activity).receiveResult(asked, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        AppRun.waitFor("back on the phone screen") { screen(activity) is PhoneNumberFragment }
    }

    /** A grey camera frame of [size] pixels a side with a bright square (the face) of [face] pixels in its middle. */
    private fun frame(size: Int, face: Int) = ByteArray(size * size) { k ->
        val x = k % size - size / 2
        val y = k / size - size / 2
        if (abs(x) < face / 2 && abs(y) < face / 2) 220.toByte() else 40.toByte()
    }

    /**
     * The SDK's run for the person MyID knows as AB1234567, born 01.02.1990, from its passport entry [auth] (opened by
     * the app's MyID step through [asked]): their face is captured, uploaded and compared, and the SDK's result goes
     * back to the app's [activity].
     */
    private fun identifyInTheSdk(activity: FragmentActivity, asked: Intent, auth: AuthScreen) {
        val (capture, face) = openFaceCapture(auth)
        // the person's face before the camera: the photo is taken, uploaded and compared
        val uploads = AppRun.server.log().count { "/upload-tiny" in it }
        DeviceCamera.photo(ByteArrayOutputStream().also {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray())
        AppRun.waitFor("the identification", 40) {
            if (AppRun.server.log().count { "/upload-tiny" in it } == uploads) DeviceCamera.show(100, 100, frame(100, 50))
            face.isFinishing
        }
        assertEquals(MyIdClient.RESULT_SUCCESS, shadowOf(face).resultCode)

        // back through the passport entry to the app
        shadowOf(auth).receiveResult(capture, shadowOf(face).resultCode, shadowOf(face).resultIntent)
        AppRun.idle()
        shadowOf(activity).receiveResult(asked, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
    }

    /** The passport entry [auth] filled in for the person MyID knows as AB1234567, up to the face capture's preview. */
    private fun openFaceCapture(auth: AuthScreen): Pair<Intent, IdentificationScreen> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val state = AppRun.server.state()
        state.myIdClients[app.getString(R.string.myId_clientId)] = false
        MyIdRoutes.person(state, "AB1234567", "31234567890123", "01.02.1990", 0.93)
        type(auth, uz.myid.android.sdk.R.id.inputDob, "01.02.1990", uz.myid.android.sdk.R.id.inputPassport)
        type(auth, uz.myid.android.sdk.R.id.inputPassport, "AB1234567", uz.myid.android.sdk.R.id.inputDob)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        auth.findViewById<View>(uz.myid.android.sdk.R.id.btnContinue).performClick()
        AppRun.idle()

        // the face capture: MyID's settings come, then the camera's preview shows
        val capture = shadowOf(auth).nextStartedActivityForResult
        assertEquals(IdentificationScreen::class.java.name, capture.intent.component!!.className)
        val face = Robolectric.buildActivity(IdentificationScreen::class.java, capture.intent).setup().get()
        val preview = face.findViewById<View>(uz.myid.android.sdk.R.id.content_preview)
        AppRun.waitFor("the camera's preview") {
            AppRun.server.log().any { "/mobile/settings -> 200" in it } && preview.visibility == View.VISIBLE
        }
        return capture.intent to face
    }

    @Test
    fun theSdkIdentifiesThePersonByTheirFaceAndTheDeviceIsUnblocked() {
        val (activity, asked, auth) = openPassportEntry()
        identifyInTheSdk(activity, asked, auth)
        // the app exchanges MyID's code: the device is unblocked
        AppRun.waitFor("the identified user") {
            screen(activity)?.parentFragmentManager?.findFragmentByTag("myIdSuccessDialog") != null
        }
        assertFalse(AppRun.server.state().isBlocked(device))
        assertTrue(AppRun.server.state().myIdCodes.isEmpty())
    }

    /** MyID has banned the person for a while: the face capture tells the time left, counts it down, then offers a retry. */
    @Test
    fun aBannedPersonIsToldTheTimeLeftAndMayTryAgainWhenItEnds() {
        val (_, _, auth) = openPassportEntry()
        AppRun.server.state().myIdBans["AB1234567"] = System.currentTimeMillis() + 30_000
        val (_, face) = openFaceCapture(auth)
        val advice = face.findViewById<AdviceView>(uz.myid.android.sdk.R.id.content_advice)
        DeviceCamera.photo(ByteArrayOutputStream().also {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray())
        try {
            AppRun.waitFor("the ban", 40) {
                if (advice.visibility != View.VISIBLE) DeviceCamera.show(100, 100, frame(100, 50))
                advice.visibility == View.VISIBLE
            }
        } finally {
            AppRun.server.state().myIdBans.clear() // the other tests' person
        }
        assertTrue(AppRun.server.log().any { "/mobile/sessions -> 429" in it })
        assertEquals("XIZMAT VAQTINCHA CHEKLANDI", advice.adviceTitle.text.toString())
        assertTrue(advice.adviceThird.text.toString(), advice.adviceThird.text.endsWith("dan keyin qayta urinib ko'rishingiz mumkin"))
        assertEquals(View.GONE, advice.buttonTryAgain.visibility)

        // the countdown runs out: a retry is offered, and it opens the camera again
        AppRun.waitFor("the end of the ban") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            advice.buttonTryAgain.visibility == View.VISIBLE
        }
        assertEquals("Qayta urinib ko'rishingiz mumkin", advice.adviceThird.text.toString())
        advice.buttonTryAgain.performClick()
        AppRun.idle()
        assertEquals(View.VISIBLE, face.findViewById<View>(uz.myid.android.sdk.R.id.content_preview).visibility)
        assertFalse(face.isFinishing)
    }

    /** An Uzbek user's card needs the ID check; the card form's MyID sheet opens the app's MyID step. */
    @Test
    fun theCardFormOpensTheMyIdStepAndTheIdentifiedUsersCardIsAttached() {
        val state = AppRun.server.state()
        val user = state.createUser("998907770011", 2)
        state.addCard(user, "4444555566661111", "Salary", "Classic", "150")
        val activity = AppRun.signedIn("998907770011", "Aziz")
        val before = state.cards(user).size
        AppRun.tap(activity.getString(R.string.home_all_card))
        AppRun.waitFor("the card list") { AppRun.destination(activity) == "cardAllScreen" }
        AppRun.tap(activity.getString(R.string.add))
        AppRun.waitFor("the number field") { AppRun.windows().any { w -> AppRun.nodes(w).any { it.config.contains(SemanticsActions.SetText) } } }
        val field = AppRun.windows().flatMap { AppRun.nodes(it) }.last { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("9762000012345673"))
        AppRun.waitFor("the card form") { AppRun.destination(activity) == "addCardFragment" }
        activity.findViewById<EditText>(R.id.cardNumber)!!.setText("9762000012345673")
        activity.findViewById<EditText>(R.id.cardExpiration)!!.setText("1229")
        activity.findViewById<View>(R.id.addCardButton)!!.performClick()

        // the server asks for the ID check first: the sheet's button opens the MyID step and the SDK's passport entry
        val form = screen(activity)!!
        AppRun.waitFor("the MyID sheet") { form.childFragmentManager.findFragmentByTag("MyIdBottomSheetDialog")?.view != null }
        form.childFragmentManager.findFragmentByTag("MyIdBottomSheetDialog")!!.requireView().requireViewById<View>(R.id.nextButton).performClick()
        AppRun.waitFor("the MyID step") { AppRun.destination(activity) == "myIdFragment" }
        val asked = shadowOf(activity).nextStartedActivityForResult
        identifyInTheSdk(activity, asked.intent, Robolectric.buildActivity(AuthScreen::class.java, asked.intent).setup().get())

        // the code comes back to the card form, which hands it in and attaches the card
        AppRun.waitFor("the card on the server") { state.cards(user).size == before + 1 }
        assertTrue(user.verified)
        AppRun.waitFor("the card form to close") { AppRun.destination(activity) != "addCardFragment" }
    }

    /** The SDK's document scan: the passport's machine-readable zone is read; a wrong check digit is not taken. */
    @Test
    fun theDocumentScanReadsThePassportsZoneAndRefusesAWrongCheckDigit() {
        val (_, _, auth) = openPassportEntry()
        find(auth.findViewById(uz.myid.android.sdk.R.id.inputPassport), ImageButton::class.java)!!.performClick()
        AppRun.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(uz.myid.android.sdk.R.id.btnPassport)!!.performClick()
        AppRun.idle()
        val asked = shadowOf(auth).nextStartedActivityForResult
        assertEquals(DocumentDetectionScreen::class.java.name, asked.intent.component!!.className)
        shadowOf(auth).clearNextStartedActivities()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(DocumentDetectionScreen::class.java, asked.intent).setup().get()

        // the date of birth's check digit (8) misread as 7: the zone is not taken
        val line1 = "P<UZBALIEV<<AZIZ<<<<<<<<<<<<<<<<<<<<<<<<<<<<"
        val seen = DeviceCamera.framesDone()
        assertTrue(DeviceCamera.showText("$line1\nAB12345671UZB9002017M32010153123456789012322"))
        AppRun.waitFor("the frame read") { DeviceCamera.framesDone() > seen }
        AppRun.idle()
        assertNull(shadowOf(scan).peekNextStartedActivity())

        // read right: the PINFL and date of birth go to the face capture
        AppRun.waitFor("the passport read") {
            DeviceCamera.showText("$line1\nAB12345671UZB9002018M32010153123456789012322")
            shadowOf(scan).peekNextStartedActivity() != null
        }
        assertEquals(IdentificationScreen::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
        assertEquals("31234567890123", SdkSettings.passportData)
        assertEquals("01.02.1990", SdkSettings.dateOfBirth)
    }
}
