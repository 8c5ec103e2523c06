package tj.alif.mobi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deep link or a push's notification extra that reaches the running app (HomeActivity.onNewIntent) opens its screen. */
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

    @Test
    fun aPushsNotificationExtraOpensItsSection() {
        val activity = AppRun.signedIn("992900000732", "Bahrom")
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        // the user taps the notification of a push that names the news journal's section
        val push = """{"title":"News","message":"Read the news","category":"OpenUISection","sectionName":"newsJournal"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        AppRun.waitFor("the news journal") { AppRun.destination(activity) == "newsAndNotificationsFragment" }
    }

    @Test
    fun aPushForAnAutopaymentOpensItsDetail() {
        val state = AppRun.server.state()
        val user = state.createUser("992900000733", 1)
        state.rentAutoPayment(user, 733, "900000733")
        val activity = AppRun.signedIn("992900000733", "Nigina")
        AppRun.waitFor("home") { activity.getString(R.string.stories_title) in AppRun.texts(activity) }
        // the user taps the notification of a push that names the autopayment's detail and the autopayment
        val push = """{"title":"Autopayment","message":"Rent is due","category":"OpenUISection","sectionName":"openAutopaymentDetail","serviceID":"733"}"""
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent().putExtra("notification", push))
        // the autopayments open with that autopayment's detail over them: its service row names it
        val service = activity.getString(R.string.provider_search_view_hint)
        AppRun.waitFor("the autopayment's detail") {
            AppRun.destination(activity) == "favoriteFragment" && AppRun.texts(activity).let { it.getOrNull(it.indexOf(service) + 1) } == "Rent"
        }
    }
}
