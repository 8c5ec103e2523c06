package tj.alif.mobi

import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 18, job 5: the network-quality SDK that the application starts measures the app's own calls (the history
 * list's) and, when the app goes to the background, reports them to its collector.
 */
@RunWith(RobolectricTestRunner::class)
class TelemetryTest {

    @Test
    fun historyCallsReachTheCollectorWhenTheAppGoesToTheBackground() {
        val activity = AppRun.signedIn("992900001805", "Farrukh")
        val state = AppRun.server.state()
        val user = state.user("992900001805")
        state.addTransaction(user, state.wallet(user)["id"].toString(), "-35", "Water")
        // a push's notification naming the history section opens the history list (the measured one)
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        val device = InstrumentationRegistry.getInstrumentation()
        device.callActivityOnNewIntent(activity, Intent().putExtra("notification",
            """{"title":"History","message":"Your operations","category":"OpenUISection","sectionName":"viewHistory"}"""))
        AppRun.waitFor("the history") {
            AppRun.destination(activity) == "historyFragment" && AppRun.server.log().any { "/v3/history -> 200" in it }
        }

        // the home button: the app's activities are paused and stopped
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        monitor.getActivitiesInStage(Stage.RESUMED).forEach { device.callActivityOnPause(it) }
        monitor.getActivitiesInStage(Stage.PAUSED).forEach { device.callActivityOnStop(it) }
        AppRun.waitFor("the collector's rows") { state.telemetry.any { it["host"] == "api.service.example" } }
        val rows = state.telemetry.filter { it["host"] == "api.service.example" }
        assertTrue(state.telemetry.toString(), rows.sumOf { it["successes"] as Int } >= 1)
        assertTrue(rows.all { it["svcid"] == "YOUR_VIGO_SERVICE_ID" })
    }
}
