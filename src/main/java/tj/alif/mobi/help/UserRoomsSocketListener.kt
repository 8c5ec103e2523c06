/*
 * Connects the user's rooms socket to two callbacks. Each text message is parsed as one
 * MissedWebSocketPayload JSON object and passed to messageResivedListener. connectListener gets
 * true only from onConnected. It gets false from a close frame, a connect error, an error, a send
 * error, an unexpected error or a callback error, each with the label rooms not connected. Unlike
 * the chat-room listener, the flag here is never null, and the disconnect and pong callbacks
 * report nothing. Binary messages and all other frame events are ignored.
 */
package tj.alif.mobi.help

import com.google.gson.Gson
import com.neovisionaries.ws.client.ThreadType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketListener
import com.neovisionaries.ws.client.WebSocketState
import tj.alif.mobi.repositories.chat.MissedWebSocketPayload

class UserRoomsSocketListener(
    private val connectListener: (String, isConnected: kotlin.Boolean) -> Unit,

    private val messageResivedListener: (messages: MissedWebSocketPayload) -> Unit
) : WebSocketListener {

    /**
     * A single Gson instance, shared by every text message decoded by this listener.
     */
    private val gson: Gson = Gson()

    override fun onTextMessage(websocket: WebSocket?, text: String?) {
        // There is no try/catch here, so a malformed payload throws out of this callback instead
        // of being skipped.
        val message = gson.fromJson(text, MissedWebSocketPayload::class.java)
        messageResivedListener(message)
    }

    override fun onConnected(
        websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?
    ) {
        // This is the only place the listener reports a connected state.
        connectListener("rooms connected", true)

    }

    override fun onCloseFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
        // A close frame reports not connected as soon as it arrives.
        connectListener("rooms not connected", false)
    }


    override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
        connectListener("rooms not connected", false)
    }

    /**
     * This callback is empty, so the not-connected state comes from the close-frame and error
     * callbacks instead.
     */
    override fun onDisconnected(
        websocket: WebSocket?,
        serverCloseFrame: WebSocketFrame?,
        clientCloseFrame: WebSocketFrame?,
        closedByServer: Boolean
    ) {
    }

    override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
        connectListener("rooms not connected", false)
    }

    /**
     * Pongs are ignored, so keep-alive replies do not reach connectListener.
     */
    override fun onPongFrame(websocket: WebSocket?, frame: WebSocketFrame?) {

    }

    override fun onSendError(
        websocket: WebSocket?, cause: WebSocketException?, frame: WebSocketFrame?
    ) {
        // A frame that fails to send is also reported to listeners as not connected.
        connectListener("rooms not connected", false)
    }

    override fun onSendingFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    override fun onSendingHandshake(
        websocket: WebSocket?, requestLine: String?, headers: MutableList<Array<String>>?
    ) {
    }

    /**
     * Binary messages are dropped; only text messages are decoded on this socket.
     */
    override fun onBinaryMessage(websocket: WebSocket?, binary: ByteArray?) {
    }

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

    override fun onStateChanged(websocket: WebSocket?, newState: WebSocketState?) {
    }

    override fun onTextFrame(websocket: WebSocket?, frame: WebSocketFrame?) {
    }

    /**
     * The byte-array form of a text message is ignored; parsing happens only in the String
     * overload above.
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

    override fun onThreadStarted(
        websocket: WebSocket?, threadType: ThreadType?, thread: Thread?
    ) {
    }

    override fun onThreadStopping(
        websocket: WebSocket?, threadType: ThreadType?, thread: Thread?
    ) {
    }

    override fun onUnexpectedError(websocket: WebSocket?, cause: WebSocketException?) {
        // Unexpected library errors report the same not-connected state as ordinary errors.
        connectListener("rooms not connected", false)
    }

    override fun handleCallbackError(websocket: WebSocket?, cause: Throwable?) {
        // An exception thrown from a callback in this class, such as a Gson failure in
        // onTextMessage, also reports not connected.
        connectListener("rooms not connected", false)
    }
}
