package tj.alif.mobi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7, job 3: a deep link that reaches the running app (HomeActivity.onNewIntent) opens its tab on resume. */
@RunWith(RobolectricTestRunner::class)
class HomeDeepLinkTest {
    @Test
    fun aBankLinkOpensTheBankTab() {
        val activity = AppRun.signedIn("992900000731", "Zarina")
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        // the link arrives while the app runs in the background, then the app comes back to the front
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(activity)
        instrumentation.callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://mobi.example/bank")))
        instrumentation.callActivityOnResume(activity)
        Activity::class.java.getDeclaredMethod("onPostResume").apply { isAccessible = true }.invoke(activity)
        AppRun.waitFor("the bank tab") { activity.getString(R.string.bank_banner_deposits_description) in AppRun.texts(activity) }
    }
}
