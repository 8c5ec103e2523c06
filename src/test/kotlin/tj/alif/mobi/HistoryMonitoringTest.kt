/*
 * Seeds a user with one card and one wallet operation, signs in, and opens the older history
 * through a viewHistory push sent to the running activity. The Monitoring link there leads to a
 * Compose screen, so its switch is found through semantics nodes rather than views. The switch
 * starts Off. Clicking it and confirming with the turn-on button must turn it On and set
 * isMonitoringOn on the card map the server keeps, which the test holds by reference.
 */
package tj.alif.mobi

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older history's "Monitoring" link opens MonitoringFragment; a card's monitoring switched on reaches the server. */
@RunWith(RobolectricTestRunner::class)
class HistoryMonitoringTest {

    /**
     * Returns the first semantics node in any window that has a toggleable state, or null. It is
     * looked up again at each use, so every check reads the tree as it is at that moment.
     */
    private fun switch() = AppRun.windows().flatMap { AppRun.nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    @Test
    fun aCardsMonitoringIsSwitchedOn() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000611", 1)
        val card = state.addCard(user, "4444333322221111", "Salary card", "Classic", "100")
        state.addTransaction(user, state.wallet(user)["id"].toString(), "-30", "Water")
        val activity = AppRun.signedIn("992900000611", "Farrukh")
        val push = """{"title":"History","message":"See your operations","category":"OpenUISection","sectionName":"viewHistory"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the history") { AppRun.destination(activity) == "historyFragment" }
        activity.findViewById<View>(R.id.txtMonitoring)!!.performClick(); AppRun.idle()
        AppRun.waitFor("the monitoring") { AppRun.destination(activity) == "monitoringFragment" }
        AppRun.waitFor("the card") { Transfer.shown("Salary card") && switch() != null }
        assertEquals(ToggleableState.Off, switch()!!.config[SemanticsProperties.ToggleableState])

        // The node's OnClick action is invoked directly, as a tap would trigger it; the confirming
        // turn-on button must be tapped before the state can turn On.
        switch()!!.config[SemanticsActions.OnClick].action!!.invoke(); AppRun.idle()
        AppRun.tap(activity.getString(R.string.monitoring_turn_on))
        AppRun.waitFor("monitoring on") { switch()?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        assertEquals(true, card["isMonitoringOn"])
    }
}
