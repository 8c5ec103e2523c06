package tj.alif.mobi

import android.content.Intent
import android.os.AsyncTask
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The network-quality SDK that the application starts measures the app's own calls (the history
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
        AppRun.toBackground()
        AppRun.waitFor("the collector's rows") { state.telemetry.any { it["host"] == "api.service.example" } }
        val rows = state.telemetry.filter { it["host"] == "api.service.example" }
        assertTrue(state.telemetry.toString(), rows.sumOf { it["successes"] as Int } >= 1)
        assertTrue(rows.all { it["svcid"] == "YOUR_VIGO_SERVICE_ID" })
    }

    /** Once the SDK has its transport test's config, a new API event times the connection to the reference host. */
    @Test
    fun aNewApiEventTimesTheConnectionToTheReferenceHost() {
        AppRun.signedIn("992900001806", "Farrukh")
        val server = AppRun.server
        val state = server.state()
        fun answered(path: String, from: Int = 0) = server.log().drop(from).any { "$path?" in it && it.endsWith("-> 200") }
        AppRun.waitFor("the transport test's config") { answered("/uxzoom/1/service/transport") }
        // the app goes to the background (its API event is sent) and comes back: its new API event runs the test
        var from = server.log().size
        AppRun.toBackground()
        AppRun.waitFor("the API event sent") { answered("/uxzoom/3/notify", from) }
        from = server.log().size
        AppRun.toForeground()
        AppRun.waitFor("the config fetched again") { answered("/uxzoom/1/service/transport", from) }
        // its pass, started on another thread, has timed the connection (on a busy machine it can end after the fetch)
        val pass = Class.forName("vigo.sdk.config").getDeclaredField("transportTestSender").apply { isAccessible = true }
        AppRun.waitFor("the transport test's pass") { (pass.get(null) as AsyncTask<*, *, *>).status == AsyncTask.Status.FINISHED }
        val rows = state.telemetry.size
        AppRun.toBackground()
        // the time of its connection to the reference host (the stand-in's address), in a reference point's category (1)
        AppRun.waitFor("the reference host's time row") {
            state.telemetry.drop(rows).any { it["category"] == 1 && it["host"] == "127.0.0.1" && "time" in it }
        }
    }
}
