package tj.alif.mobi

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.InstallmentRoutes
import uz.myid.android.sdk.presentation.auth.AuthScreen

/**
 * A TJ user the installment service knows but hasn't identified starts the identification: the start
 * refused once the offer's box is unticked, then the questionnaire with the server's lists, its Forward refused while a
 * required answer is empty, then given once both are chosen: the contacts step. With the questionnaire and contacts
 * done, the card step: a card added with the code the server texts, typed on the code screen and confirmed after its
 * resend countdown has run out, is attached and listed.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentTjIdentificationTest {

    /** Taps the node as AppRun.tap does (its click action). */
    private fun touch(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    private fun disabled(text: String) = SemanticsProperties.Disabled in AppRun.clickable(text)!!.config

    private fun nodes() = AppRun.windows().flatMap(AppRun::nodes)

    private fun fields() = nodes().filter { SemanticsActions.SetText in it.config }

    private fun type(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppRun.idle()
    }

    @Test
    fun startRefusedUntilTheOfferIsAcceptedThenTheQuestionnaire() {
        val state = AppRun.server.state()
        InstallmentRoutes.openProfile(state, state.createUser("992900001503", 1), "CREATED", 0)
        val activity = InstallmentTj.open("992900001503")
        val ok = activity.getString(R.string.nasia_ok)
        InstallmentTj.tapInList(ok, tap = false)
        InstallmentTj.waitFor(activity, "the start button") { AppRun.clickable(ok) != null && !disabled(ok) }
        // the offer's box unticked: the start refuses
        val box = { AppRun.windows().flatMap(AppRun::nodes).last { SemanticsProperties.ToggleableState in it.config } }
        touch(box())
        InstallmentTj.waitFor(activity, "the start refused (disabled)") { disabled(ok) }

        touch(box())
        InstallmentTj.waitFor(activity, "the start enabled") { !disabled(ok) }
        touch(AppRun.clickable(ok)!!)
        InstallmentTj.waitFor(activity, "the questionnaire with the server's lists") { AppRun.clickable("Married") != null }
        val forward = activity.getString(R.string.forward)
        touch(AppRun.clickable("Married")!!)
        AppRun.waitFor("the choice") { true }
        println("INSTALLMENT questionnaire: ${AppRun.texts(activity)}")
        // the field of activity is still empty: Forward refuses
        assertTrue(disabled(forward))
        InstallmentTj.waitFor(activity, "the fields of activity") { AppRun.clickable("Employee") != null }
        touch(AppRun.clickable("Employee")!!)
        InstallmentTj.waitFor(activity, "Forward enabled") { !disabled(forward) }
        touch(AppRun.clickable(forward)!!)
        InstallmentTj.waitFor(activity, "the contacts step") {
            "Married" !in AppRun.texts(activity) && activity.getString(R.string.additional_contacts) in AppRun.texts(activity)
        }
        println("INSTALLMENT contacts: ${AppRun.texts(activity)}")
    }

    @Test
    fun cardAttachedWithTheCodeTypedOnItsScreen() {
        val phone = "992900001504"
        val state = AppRun.server.state()
        // the questionnaire with its two contacts and its file are on the server: a card is the step left
        val profile = InstallmentRoutes.openProfile(state, state.createUser(phone, 1), "CREATED", 0)
        profile["questionnaire"] = mutableMapOf("marital_status" to "married", "activity_area_id" to 1, "preferred_language" to "tj",
            "phones" to listOf(mapOf("body" to "+992901112233", "name" to "Aziz", "note" to "parent"),
                mapOf("body" to "+992935556677", "name" to "Dilnoza", "note" to "friend")))
        profile["files"] = CopyOnWriteArrayList(listOf(mapOf("id" to 101, "link" to "/files/101", "file_type_key" to "activity")))
        val activity = InstallmentTj.open(phone)
        val ok = activity.getString(R.string.nasia_ok)
        InstallmentTj.tapInList(ok, tap = false)
        InstallmentTj.waitFor(activity, "the start button") { AppRun.clickable(ok) != null && !disabled(ok) }
        touch(AppRun.clickable(ok)!!)
        // the card step's add tile, tapped by its label
        val add = activity.getString(R.string.cards_add)
        InstallmentTj.waitFor(activity, "the card step") {
            activity.getString(R.string.nasia_select_card_to_calculate) in AppRun.texts(activity) && AppRun.clickable(add) != null
        }
        touch(AppRun.clickable(add)!!)
        InstallmentTj.waitFor(activity, "the card form") { fields().size == 2 }
        type(fields()[0], "4444555566661234")
        type(fields()[1], "1229")
        val next = activity.getString(R.string.local_next)
        InstallmentTj.waitFor(activity, "Next enabled") { !disabled(next) }
        touch(AppRun.clickable(next)!!)
        // the code screen, its field alone (the form's stay composed a while), once the server has texted the code
        InstallmentTj.waitFor(activity, "the code screen") { state.lastCode(phone) != null && fields().size == 1 }
        type(fields()[0], state.lastCode(phone)!!)
        // a minute before Forward is tapped: the resend countdown runs out and the screen offers to send again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        InstallmentTj.waitFor(activity, "the countdown over") { activity.getString(R.string.send_again) in AppRun.texts(activity) }
        // its Forward, a bare button at the bottom, enabled by the 6 digits
        val forward = { nodes().filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.bottom } }
        InstallmentTj.waitFor(activity, "Forward enabled") { SemanticsProperties.Disabled !in forward().config }
        touch(forward())
        // the server takes the typed code and attaches the card; the card list opens with it
        InstallmentTj.waitFor(activity, "the server's answer to the code") { AppRun.server.log().any { "cards/attach " in it } }
        println("INSTALLMENT card: ${AppRun.texts(activity)}\n${AppRun.server.log().filter { "cards/" in it }}")
        assertEquals(listOf("444455******1234"), (profile["cards"] as List<*>?).orEmpty().map { (it as Map<*, *>)["card_number"] })
        InstallmentTj.waitFor(activity, "the card listed") { "*****1234" in AppRun.texts(activity) }
    }
}

/**
 * A verified TJ user whose MyID step is still open starts the identification: the MyID prompt opens the SDK, which
 * ends with its error, and installment shows the MyID error sheet; a rotation re-creates the sheet without its
 * callbacks, and it closes while installment goes on. A class of its own: a second app run in one JVM can be unreliable.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentTjMyIdErrorRotatedTest {

    private fun screen(activity: FragmentActivity) = activity.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().firstOrNull()?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun theMyIdErrorSheetClosesWhenARotationRecreatesIt() {
        val phone = "992900001505"
        val state = AppRun.server.state()
        val user = state.createUser(phone, 1)
        user.verified = true
        InstallmentRoutes.openProfile(state, user, "CREATED", 0)["myId"] = false
        val activity = InstallmentTj.open(phone)
        val ok = activity.getString(R.string.nasia_ok)
        InstallmentTj.tapInList(ok, tap = false)
        InstallmentTj.waitFor(activity, "the start button") { AppRun.clickable(ok)?.let { SemanticsProperties.Disabled !in it.config } == true }
        AppRun.clickable(ok)!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        // the MyID step is the one left: its prompt opens the app's MyID step, which opens the SDK
        val prompt = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.nextButton) != null } }
        InstallmentTj.waitFor(activity, "the MyID prompt") { prompt() != null }
        prompt()!!.findViewById<View>(R.id.nextButton)!!.performClick()
        AppRun.idle()
        InstallmentTj.waitFor(activity, "the MyID step") { AppRun.destination(activity) == "myIdFragment" }
        val asked = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == AuthScreen::class.java.name }
        // the SDK ends with an error (its camera refused, 102): back on installment, the error sheet
        shadowOf(activity).receiveResult(asked.intent, 102, Intent())
        InstallmentTj.waitFor(activity, "the MyID error sheet") {
            screen(activity)?.childFragmentManager?.findFragmentByTag("identificationMyId")?.view != null
        }
        val rotated = AppRun.recreate()
        AppRun.waitFor("the sheet to close") {
            AppRun.destination(rotated) == "nasiyaFragment" &&
                screen(rotated)!!.childFragmentManager.findFragmentByTag("identificationMyId") == null
        }
        assertEquals(Lifecycle.State.RESUMED, rotated.lifecycle.currentState)
    }
}
