/*
 * Drives a signed-in user from home's Salom entry to the how-to-pay web screen. The server state
 * is seeded first with a Salom account and one credit, so the credits screen offers its how-to-pay
 * button. The test then checks the WebView's last loaded URL and the screen's FAQ text. Finally it
 * calls the WebViewClient directly with two URLs, the way a tapped link reaches it.
 */
package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.SalomRoutes

/** A web page (Salom's how-to-pay) in the web screen; a link it doesn't route stays, its chat link opens the online chat. */
@RunWith(RobolectricTestRunner::class)
class HelpWebPageTest {
    /**
     * Collects the visible views of the given type that pass test, across every window AppRun
     * reports. A view that is not VISIBLE is skipped together with its whole subtree.
     */
    private fun <T : View> views(type: Class<T>, test: (T) -> Boolean = { true }): List<T> {
        val out = mutableListOf<T>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (type.isInstance(v) && test(type.cast(v)!!)) out += type.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        AppRun.windows().forEach { walk(it) }
        return out
    }

    @Test
    fun salomsHowToPayOpensTheWebPageAndItsChatLinkTheChat() {
        val state = AppRun.server.state()
        val user = state.createUser("992900001813", 1)
        SalomRoutes.openSalom(state, user, "SL-1813", "5000")
        SalomRoutes.addCredit(state, user, "Phone Shop", "1200", 3)
        val activity = AppRun.signedIn("992900001813", "Malika")
        AppRun.tap(activity.getString(R.string.home_salom))
        AppRun.waitFor("how to pay", 20) { activity.getString(R.string.credits_how_to_pay_btn) in AppRun.texts(activity) }
        AppRun.tap(activity.getString(R.string.credits_how_to_pay_btn))
        AppRun.waitFor("the web page") { AppRun.destination(activity) == "webKitFragment" }
        val web = views(WebView::class.java).single()
        // The loaded URL is also the assertion's message, so a failure prints it. Only the prefix
        // is fixed; the language parameter's value is not checked.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://cards.bank.example/pay-in-installments?language="))
        assertTrue(activity.getString(R.string.credits_faq_how_to_pay_credit) in AppRun.texts(activity))

        // a link the screen doesn't route stays in the page; the page's chat link opens the chat
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://cards.bank.example/other")
        // Lets any navigation the client posted run before the destination is read, so staying on
        // webKitFragment is not just an early read.
        AppRun.idle()
        assertEquals("webKitFragment", AppRun.destination(activity))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/app.example/gotochat")
        AppRun.waitFor("the chat") { AppRun.destination(activity) == "onlineChatFragment" }
    }
}
