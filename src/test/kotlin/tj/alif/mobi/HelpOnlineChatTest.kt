/*
 * Tests the online chat reached from help. It stores the wallet number used as the chat's
 * identity, signs in, and goes profile, FAQ, online chat. It then waits for the server to hold two
 * socket tokens for the user and for ChatViewModel to report a connection. Then it sends an empty
 * message and a text, checking the server room's messages and the reply on screen.
 */
package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber

/** The app's own online chat from help: a text sent reaches the stand-in chat and the agent's reply shows; an empty message is not sent. */
@RunWith(RobolectricTestRunner::class)
class HelpOnlineChatTest {
    /**
     * Same walk as HelpFaqTest: visible views only, depth-first over every window.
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

    /**
     * Taps the nearest clickable ancestor of the text, as a finger on the words would.
     */
    private fun tapText(text: String) {
        AppRun.waitFor("'$text' on screen") { views(TextView::class.java) { it.text.toString() == text }.isNotEmpty() }
        var v: View = views(TextView::class.java) { it.text.toString() == text }.first()
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick(); AppRun.idle()
    }

    @Test
    fun aTextSentInTheChatGetsTheAgentsReplyAndAnEmptyOneIsNotSent() {
        val state = AppRun.server.state()
        // the wallet number as registration stores it: the chat's identity
        PreferenceHelper.defaultPreference(ApplicationProvider.getApplicationContext()).walletNumber = "+992900001821"
        val activity = AppRun.signedIn("992900001821", "Farrukh")
        AppRun.tap("Farrukh") // the home avatar
        AppRun.waitFor("the profile") { AppRun.destination(activity) == "profileFragment" }
        AppRun.tap(activity.getString(R.string.menu_faq))
        AppRun.waitFor("help") { AppRun.destination(activity) == "helpFragment" }
        tapText(activity.getString(R.string.support_online_chat))
        AppRun.waitFor("the chat") { AppRun.destination(activity) == "onlineChatFragment" }
        // Two tokens for this username are expected; the one of kind "room" gives the room's id.
        AppRun.waitFor("the chat's room socket", 20) { state.chatSocketTokens.values.count { it["username"] == "992900001821" } == 2 }
        val room = state.chatSocketTokens.values.first { it["kind"] == "room" }["id"] as String
        // The chat fragment is a child of a top-level fragment, so the child managers are
        // searched; single() fails on none or several.
        val chat = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<tj.alif.mobi.help.OnlineChatFragment>().single()
        // With the fragment as owner, the provider returns the fragment's existing ChatViewModel
        // rather than a new one.
        val model = androidx.lifecycle.ViewModelProvider(chat)[tj.alif.mobi.help.ChatViewModel::class.java]
        // Sending is only tried once the room socket reports a connection.
        AppRun.waitFor("the room socket open", 20) { model.couldConnectToServerChat.value == true }
        // The message field is the only visible EditText.
        val field = views(EditText::class.java).single()
        val send = chat.requireView().findViewById<View>(R.id.btn_send_message)!!

        // an empty message is not sent
        send.performClick(); AppRun.idle()
        // The server's room holds no message after the empty send.
        assertEquals(0, state.chatRooms[room]!!.size)

        field.setText("Where is my transfer?")
        send.performClick(); AppRun.idle()
        AppRun.waitFor("the agent's reply", 20) {
            // The reply quotes the text and numbers it message 1.
            views(TextView::class.java) { it.text.toString() == "Nigora here: got your message 1 (\"Where is my transfer?\")" }.isNotEmpty()
        }
        assertEquals("Where is my transfer?", state.chatRooms[room]!![0]["text"])
        // The field is cleared once the message is sent.
        assertEquals("", field.text.toString())
    }
}
