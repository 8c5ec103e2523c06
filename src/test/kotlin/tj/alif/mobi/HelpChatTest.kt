package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.SalomRoutes
import tj.alif.mobi.help.ChatViewModel
import tj.alif.mobi.help.OnlineChatFragment

/**
 * Issue 18, job 2: the app's own online chat from help's support card, on the stand-in chat server and its sockets;
 * job 8: a web page (Salom's how-to-pay) in the web screen, whose chat link opens that chat.
 */
@RunWith(RobolectricTestRunner::class)
class HelpChatTest {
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

    private fun tapText(text: String) {
        AppRun.waitFor("'$text' on screen") { views(TextView::class.java) { it.text.toString() == text }.isNotEmpty() }
        var v: View = views(TextView::class.java) { it.text.toString() == text }.first()
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick(); AppRun.idle()
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        val out = mutableListOf<Fragment>()
        fun walk(f: Fragment) { out += f; f.childFragmentManager.fragments.forEach { walk(it) } }
        activity.supportFragmentManager.fragments.forEach { walk(it) }
        return out
    }

    /** Opens the online chat from help's support card and waits until its room socket is connected. */
    private fun openChat(phone: String): Pair<FragmentActivity, OnlineChatFragment> {
        val activity = AppRun.signedIn(phone, "Dilshod")
        AppRun.tap("Dilshod")
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.menu_faq))
        AppRun.waitFor("help") { AppRun.destination(activity) == "helpFragment" }
        tapText(activity.getString(R.string.support_online_chat))
        AppRun.waitFor("the online chat") { AppRun.destination(activity) == "onlineChatFragment" }
        val chat = fragments(activity).filterIsInstance<OnlineChatFragment>().single()
        val model = ViewModelProvider(chat)[ChatViewModel::class.java]
        try {
            AppRun.waitFor("the room socket") { model.couldConnectToServerChat.value == true }
        } catch (e: IllegalStateException) {
            println("CHAT: error=${model.errorMessage.value} texts=${AppRun.texts(activity)} server=${AppRun.server.log().filter { "chat" in it }}")
            throw e
        }
        return activity to chat
    }

    private fun type(chat: OnlineChatFragment, text: String) {
        chat.requireView().findViewById<TextView>(R.id.txt_message)!!.text = text
        chat.requireView().findViewById<View>(R.id.btn_send_message)!!.performClick()
        AppRun.idle()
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
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://cards.bank.example/pay-in-installments?language="))
        assertTrue(activity.getString(R.string.credits_faq_how_to_pay_credit) in AppRun.texts(activity))

        // a link the screen doesn't route stays in the page; the page's chat link opens the chat
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://cards.bank.example/other")
        AppRun.idle()
        assertEquals("webKitFragment", AppRun.destination(activity))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/app.example/gotochat")
        AppRun.waitFor("the chat") { AppRun.destination(activity) == "onlineChatFragment" }
    }
}
