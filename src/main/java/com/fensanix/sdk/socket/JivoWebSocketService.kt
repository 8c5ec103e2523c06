/*
 * Android bound service that owns one OkHttp websocket and a state object that drives it. onCreate
 * injects the dependencies and enters InitialState, the binder forwards start and stop to whatever
 * state is current, and the states call openSocket and closeSocket. Socket callbacks arrive on
 * OkHttp threads and are posted to the main looper, where events from a socket that is no longer
 * current are ignored. On open the transmitter gets a send function and the state is told; on
 * close or failure the transmitter is cleared and the state is told.
 */
package com.fensanix.sdk.socket

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.fensanix.sdk.Jivo
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule
import com.fensanix.sdk.di.service.modules.StateModule
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule
import com.fensanix.sdk.logger.Logger
import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.socket.endpoint.SocketEndpointProvider
import com.fensanix.sdk.socket.handler.SocketMessageHandler
import com.fensanix.sdk.socket.states.ServiceState
import com.fensanix.sdk.socket.states.ServiceStateContext
import com.fensanix.sdk.socket.states.ServiceStateFactory
import com.fensanix.sdk.socket.states.items.InitialState
import com.fensanix.sdk.socket.transmitter.Transmitter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import javax.inject.Provider

/**
 * Keeps the chat's socket while the chat screen is bound to it: its states load the widget's config, connect,
 * and connect again when the socket drops; each frame goes to the message handler.
 */
class JivoWebSocketService : Service(), ServiceStateContext {
    /**
     * These are set by the inject call in onCreate; reading any before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var socketEndpointProvider: Provider<SocketEndpointProvider>
    lateinit var socketMessageHandler: SocketMessageHandler
    lateinit var serviceStateFactory: ServiceStateFactory
    lateinit var messageLogger: Logger
    lateinit var messageTransmitter: Transmitter
    lateinit var sdkContext: SdkContext
    lateinit var contactFormRepository: ContactFormRepository
    lateinit var chatStateRepository: ChatStateRepository

    /**
     * The socket field and state are touched on the main thread, which keeps them consistent
     * without locks.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Created on the first openSocket and reused for every later connection.
     */
    private val client by lazy { OkHttpClient() }
    /**
     * The only current socket. Every callback compares its socket to this by identity, so late
     * events from a closed or replaced socket do nothing.
     */
    private var socket: WebSocket? = null
    private lateinit var state: ServiceState

    inner class LocalBinder : Binder() {
        /** Connects, unless connected or connecting already. */
        fun start() = state.start()
        /**
         * Forwards to the current state, which decides whether to close the socket.
         */
        fun stop() = state.stop()
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come first, because changeState uses serviceStateFactory and
        // messageLogger.
        Jivo.component().serviceComponent(WebSocketServiceModule(this), StateModule(), SocketMessageHandlerModule()).inject(this)
        changeState(InitialState::class.java)
    }

    override fun onBind(intent: Intent?): IBinder = LocalBinder()

    override fun onDestroy() {
        state.stop()
        super.onDestroy()
    }

    /**
     * The field is replaced before enter, so anything enter triggers, including another
     * changeState, finds the new state in place.
     */
    override fun changeState(state: Class<out ServiceState>) {
        this.state = serviceStateFactory.create(state)
        messageLogger.log("state " + state.simpleName)
        this.state.enter()
    }

    fun openSocket() {
        // The provider is asked anew on each open, so a session path stored since the last
        // connection is used.
        val endpoint = socketEndpointProvider.get().getEndpoint()
        socket = client.newWebSocket(Request.Builder().url(endpoint).build(), object : WebSocketListener() {
            // main.post returns a Boolean; the trailing .let {} makes the override return Unit.
            override fun onOpen(webSocket: WebSocket, response: Response) = main.post {
                if (socket !== webSocket) return@post
                // The transmitter gets a function that logs each outgoing frame and sends it on
                // this socket.
                messageTransmitter.setSocket { frame -> messageLogger.log(">> $frame"); webSocket.send(frame) }
                state.socketOpened()
            }.let {}

            override fun onMessage(webSocket: WebSocket, text: String) = main.post {
                if (socket === webSocket) socketMessageHandler.handle(text, messageLogger)
            }.let {}

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close with normal code 1000, completing the close handshake
                // so that onClosed follows.
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)
            // A failure is handled like a close, so the state can react the same way.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                messageLogger.log("socket failed: ${t.message}")
                closed(webSocket)
            }
        })
    }

    /**
     * Clears the socket and the transmitter's send function, then tells the state. The identity
     * check drops callbacks from a socket that closeSocket or a newer openSocket has already
     * replaced.
     */
    private fun closed(webSocket: WebSocket) = main.post {
        if (socket !== webSocket) return@post
        socket = null
        messageTransmitter.setSocket(null)
        state.socketClosed()
    }.let {}

    /**
     * Clears the field before closing, so the resulting onClosed is ignored and the state is not
     * told socketClosed. Does nothing when no socket is open.
     */
    fun closeSocket() {
        val open = socket ?: return
        socket = null
        messageTransmitter.setSocket(null)
        open.close(1000, "stopped")
    }
}
