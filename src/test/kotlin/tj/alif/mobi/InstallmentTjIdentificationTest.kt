package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.InstallmentRoutes

/**
 * Issue 15, job 2: a TJ user the installment service knows but hasn't identified starts the identification: the start
 * refused once the offer's box is unticked, then the questionnaire with the server's lists, its Forward refused while a
 * required answer is empty, then given once both are chosen: the contacts step.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentTjIdentificationTest {

    /** Taps the node as AppRun.tap does (its click action). */
    private fun touch(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    private fun disabled(text: String) = SemanticsProperties.Disabled in AppRun.clickable(text)!!.config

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
}
