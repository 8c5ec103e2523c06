package tj.alif.mobi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.SalomRoutes
import stub.server.StandInServer

/** The Salom tab shows the user's credit line; a credit's repayment schedule shows the server's figures. */
@RunWith(RobolectricTestRunner::class)
class SalomCreditsTest {

    @Test
    fun creditScheduleShowsTheServersInstalments() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001301", 1)
        SalomRoutes.openSalom(state, user, "SL-1301", "5000")
        val credit = SalomRoutes.addCredit(state, user, "Phone Shop", "1200", 3)
        SalomRoutes.pay(credit, java.math.BigDecimal("150"), "wallet")
        val activity = AppRun.signedIn("992900001301", "Malika")

        AppRun.tap(activity.getString(R.string.home_salom))
        AppRun.waitFor("the Salom credit line", 20) { "Phone Shop" in AppRun.texts(activity) }
        AppRun.tap("Phone Shop")
        AppRun.waitFor("the credit's schedule", 20) { AppRun.texts(activity).any { activity.getString(R.string.credits_payments_schedule) in it } }
        val texts = AppRun.texts(activity)
        println("SALOM: texts=$texts unhandled=${AppRun.server.unhandled()}")

        val amounts = texts.map { it.filter(Char::isDigit) }
        // 1 200 in three instalments of 400; 150 paid into the first leaves 250 due next
        assertTrue(texts.toString(), amounts.count { it.startsWith("400") } >= 2)
        assertTrue(texts.toString(), amounts.any { it.startsWith("250") || it.startsWith("150") })
    }
}

/**
 * The Salom tab's limit by duration: its info button opens the limits' info, which lists the limit of each duration
 * the server names; a limit of 16 777 217 dirams shows as 167 772.17, to the diram. A class of its own: a second app
 * run; a phone's height, as the limits' grid composes only what shows.
 */
@Config(qualifiers = "h900dp")
@RunWith(RobolectricTestRunner::class)
class SalomLimitsInfoTest {

    @Test
    fun eachDurationsLimitShowsToTheDiram() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001302", 1)
        val line = SalomRoutes.openSalom(state, user, "SL-1302", "5000")
        fun duration(months: Int, dirams: Int) =
            StandInServer.obj("duration", months, "durationType", "month", "initialAmount", dirams, "remainingAmount", dirams)
        line["durationSlide"] = (3..7).map { duration(it, 500000) }
        line["durationList"] = listOf(duration(6, 16777217))
        val activity = AppRun.signedIn("992900001302", "Malika")

        AppRun.tap(activity.getString(R.string.home_salom))
        val assigned = activity.getString(R.string.limits_service_assigned_limit_for)
        AppRun.waitFor("the line's limit by duration", 20) { assigned in AppRun.texts(activity) }
        // the info button, the first clickable after the duration's label
        val nodes = AppRun.windows().flatMap { AppRun.nodes(it) }
        val label = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == assigned } == true }
        nodes.drop(label + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
        AppRun.waitFor("the limits' info") { activity.getString(R.string.limits_service_info_screen_desc_first) in AppRun.texts(activity) }
        AppRun.waitFor("the six months' limit, to the diram (not 167 772.16)") {
            AppRun.texts(activity).any { it.filter(Char::isDigit) == "16777217" }
        }
    }
}
