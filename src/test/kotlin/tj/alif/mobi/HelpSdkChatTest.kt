package tj.alif.mobi

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bundled chat SDK in help's chat container (opened by its nav-graph id, since no action leads
 * to it): the SDK loads its widget's config, connects its socket to the stand-in chat server, sends the client's
 * contacts; a text typed reaches the server and the agent's reply shows; an empty text is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class HelpSdkChatTest {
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
    fun aTextSentInTheSdkChatGetsTheAgentsReplyAndAnEmptyOneIsNotSent() {
        val activity = AppRun.signedIn("992900001831", "Farrukh")
        val state = AppRun.server.state()
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .navController.navigate(R.id.jivoChatContainerFragment)
        AppRun.waitFor("the chat online", 30) { views(TextView::class.java) { it.text.toString() == "Online" }.isNotEmpty() }
        val client = state.sdkClients.values.single()
        assertEquals("site-tj", client["site"])
        AppRun.waitFor("the client's contacts at the chat server") { client["contacts"] != null }

        @Suppress("UNCHECKED_CAST")
        val messages = client["messages"] as List<Map<String, Any?>>
        val field = views(EditText::class.java) { it.hint == "Message" }.single()
        val send = views(Button::class.java) { it.text.toString() == "Send" }.single()
        send.performClick(); AppRun.idle()
        assertEquals(0, messages.size)

        field.setText("Where is my transfer?")
        send.performClick(); AppRun.idle()
        AppRun.waitFor("the agent's reply", 30) {
            views(TextView::class.java) { it.text.toString() == "Dilnoza: Dilnoza here: got your message 1 (\"Where is my transfer?\")" }.isNotEmpty()
        }
        assertEquals("Where is my transfer?", messages[0]["data"])
        assertEquals("", field.text.toString())
    }
}
