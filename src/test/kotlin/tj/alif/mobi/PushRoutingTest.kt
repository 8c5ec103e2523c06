/*
 * Creates the messaging service the manifest registers, feeds it hand-built Firebase messages and
 * reads what the shadowed NotificationManager then holds. A chat-typed push must land on the chat
 * SDK's channel and raise its unread count. A push with a title and a transaction category must
 * land on the app channel, with a content intent that opens HomeActivity and carries the
 * transaction as JSON. A new token must reach both the server and the chat SDK, and a push with no
 * text must post nothing on the app channel.
 */
package tj.alif.mobi

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import com.fensanix.sdk.Jivo
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.alif.mobi.core.model.push.PushNotificationMessages
import tj.alif.mobi.home.HomeActivity

/** Pushes reach the manifest's messaging service, which routes each to the chat SDK or to the app's notification. */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {
    /** The service the manifest names for Firebase's messaging event, created as the device would. */
    private fun messagingService(): FirebaseMessagingService {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // single() fails the test unless exactly one service in this package answers the messaging
        // action.
        val info = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildService(Class.forName(info.serviceInfo.name) as Class<Service>).create().get() as FirebaseMessagingService
    }

    /**
     * The data payload is built from the given pairs; a repeated key keeps its last value, as
     * mapOf does.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("push@fcm.example").setData(mapOf(*data)).build()

    private fun notifications(): List<Notification> {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    }

    private val APP_CHANNEL = "alif.mobi.default"

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    @Test
    fun chatPushGoesToTheChatAndATransactionPushOpensHome() {
        val activity = AppRun.signedIn("992900001804", "Malika")
        val service = messagingService()

        service.onMessageReceived(push("type" to Jivo.PUSH_TYPE_MESSAGE, "title" to "Support", "text" to "How can I help?"))
        assertEquals(1, Jivo.getUnreadCount())
        assertEquals("fensanix_sdk_chat", notifications().single { it.title() == "Support" }.channelId)
        // The chat push must not also produce an app notification.
        assertTrue(notifications().none { it.channelId == APP_CHANNEL })

        service.onMessageReceived(push("title" to "Payment received", "message" to "+150 TJS", "category" to "Transaction", "transactionID" to "T-77"))
        val shown = notifications().single { it.title() == "Payment received" }
        assertEquals(APP_CHANNEL, shown.channelId)
        assertEquals(1, Jivo.getUnreadCount())
        // savedIntent is the Intent the PendingIntent wraps, so its component and extras show what
        // a tap on the notification opens.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, open.component!!.className)
        assertEquals("T-77", PushNotificationMessages().fromJson(open.getStringExtra("notification")!!)!!.transactionID)

        // a new token reaches the bank (and the chat)
        service.onNewToken("fcm-token-1804")
        val user = AppRun.server.state().user("992900001804")
        // The token reaches the server only after some work, so the test polls the user's config
        // instead of asserting at once.
        AppRun.waitFor("the token at the server") { user.config["pushToken"] == "fcm-token-1804" }
        assertEquals("fcm-token-1804", Jivo.getPushToken())
        println("PUSH: notifications=${notifications().map { it.title() }} screen=${AppRun.destination(activity)}")
    }

    @Test
    fun aPushWithNothingToShowPostsNoNotification() {
        AppRun.launch()
        val service = messagingService()
        // A transaction push with neither a title nor a message: no app notification may appear.
        service.onMessageReceived(push("category" to "Transaction", "transactionID" to "T-78"))
        assertTrue(notifications().none { it.channelId == APP_CHANNEL })
    }
}
