/*
 * Turns one chat room's nv-websocket-client events into four callbacks. Text messages go through
 * unchanged to textMessageListener. Binary messages are read as a UTF-8 JSON array of
 * MessagePayload and handed on as a list. Connection events report a label and a flag through
 * connectListener: true on connect, false on close, connect error, error or disconnect, and null
 * for pong, handshake and thread-start events. A close frame fires connectListener and then
 * closeListener. Every other callback does nothing.
 */
package tj.alif.mobi.help

import android.util.Log
import com.google.gson.Gson
import com.neovisionaries.ws.client.ThreadType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener
import com.neovisionaries.ws.client.WebSocketState
import kotlin.text.Charsets
import tj.alif.mobi.repositories.chat.MessagePayload

class ChatInRoomSocketListener(
    private val connectListener: (String, isConnected: kotlin.Boolean?) -> Unit,
    private val binaryMessageListener: (messages: List<MessagePayload>) -> Unit,

    private val textMessageListener: (messages: String) -> Unit,
    private val closeListener: (message: String) -> Unit
) : WebSocketListener {
    /**
     * A single Gson instance, reused for every binary message decoded below.
     */
    private val gson: Gson = Gson()


    override fun onTextMessage(websocket: WebSocket?, text: String?) {
        textMessageListener(text!!)
    }

    override fun onBinaryMessage(websocket: WebSocket?, binary: ByteArray?) {
        try {
            // The payload must be a JSON array; for example, a two-object array becomes a
            // two-element list. If parsing fails, the exception is caught below and
            // binaryMessageListener is not called for that message.
            val messages = gson.fromJson(binary?.toString(Charsets.UTF_8), Array<MessagePayload>::class.java)
                .asList()
            binaryMessageListener(messages)
        } catch (e: Exception) {
            // Exceptions whose message is null are dropped without logging.
            e.message?.let { Log.d("convert binary", it) }
        }
    }

    override fun onCloseFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        // Observers see the disconnected flag before closeListener receives the close reason.
        connectListener("onCloseFrame", false)
        // The reason and payload text are joined with no separator. When the frame is null, each
        // part renders as the text null, so the result is nullnull.
        closeListener(frame?.closeReason.toString() + frame?.payloadText)
    }

    override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
        // A failed connection attempt reports false, the same flag as a closed connection.
        connectListener("rooms onConnectError", false)
    }

    override fun onConnected(
        websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?
    ) {
        // onConnected is the only callback in this class that passes true.
        connectListener("rooms connected", true)
    }

    override fun onDisconnected(
        websocket: WebSocket?,
        serverCloseFrame: WebSocketFrame?,
        clientCloseFrame: WebSocketFrame?,
        closedByServer: Boolean
    ) {
        connectListener("rooms disconnected", false)
    }

    override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
        connectListener("rooms not connected", false)
    }

    override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        // Passing null instead of true or false means these events carry no connected state to the
        // listener.
        connectListener("rooms onPongFrame", null)
    }

    override fun onSendingHandshake(
        websocket: WebSocket?, requestLine: String?, headers: MutableList<Array<String>>?
    ) {
        // The handshake runs before onConnected, so this null event comes before the true flag.
        connectListener("onSendingHandshake", null)
    }

    override fun onThreadStarted(
        websocket: WebSocket?, threadType: ThreadType?, thread: Thread?
    ) {
        connectListener("rooms onThreadStarted", null)
    }

    /**
     * This callback and the frame-level callbacks after it are left empty; incoming data is
     * handled only through onTextMessage and onBinaryMessage above.
     */
    override fun onBinaryFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onContinuationFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onFrameError(
        websocket: WebSocket?, cause: WebSocketException?, frame: WebSocketFrame?
    ) {
    }

    override fun onFrameSent(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onFrameUnsent(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onMessageDecompressionError(
        websocket: WebSocket?, cause: WebSocketException?, compressed: ByteArray?
    ) {
    }

    override fun onMessageError(
        websocket: WebSocket?, cause: WebSocketException?, frames: MutableList<WebSocketFrame>?
    ) {
    }


    override fun onPingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onSendError(
        websocket: WebSocket?, cause: WebSocketException?, frame: WebSocketFrame?
    ) {
    }

    override fun onSendingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onStateChanged(websocket: WebSocket?, newState: WebSocketState?) {
    }


    override fun onTextFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    /**
     * The byte-array form of a text message is ignored; text reaches the listener only through the
     * String overload.
     */
    override fun onTextMessage(websocket: WebSocket?, data: ByteArray?) {
    }

    override fun onTextMessageError(
        websocket: WebSocket?, cause: WebSocketException?, data: ByteArray?
    ) {
    }

    override fun onThreadCreated(
        websocket: WebSocket?, threadType: ThreadType?, thread: Thread?
    ) {
    }

    override fun onThreadStopping(
        websocket: WebSocket?, threadType: ThreadType?, thread: Thread?
    ) {
    }

    override fun onUnexpectedError(websocket: WebSocket?, cause: WebSocketException?) {
    }

    /**
     * Errors thrown by the callbacks in this class are routed here and ignored.
     */
    override fun handleCallbackError(websocket: WebSocket?, cause: Throwable?) {
    }
}
