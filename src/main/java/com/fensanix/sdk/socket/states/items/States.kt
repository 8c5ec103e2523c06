/*
 * Drives the chat socket service through its life. Each state reacts to start, stop and socket
 * events by passing the next state's class to the context's changeState. Entering a state sets the
 * shown connection state, opens or closes the socket, or waits. The usual path is config load,
 * connecting, then connected. A dropped socket or a failed config load waits the reconnect
 * strategy's delay on the main thread, then tries that step again. Stop moves to StoppedState, and
 * a later start reloads the config.
 */
package com.fensanix.sdk.socket.states.items

import android.os.Handler
import android.os.Looper
import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.connection.ConnectionState
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.socket.states.ServiceState
import com.fensanix.sdk.socket.states.ServiceStateContext
import com.fensanix.sdk.socket.support.ReconnectStrategy
import com.fensanix.sdk.support.usecase.SdkConfigUseCase
import com.squareup.moshi.Moshi

/**
 * One main-thread handler serves all states, so posted retries change state on the main thread and
 * removeCallbacks can find them again.
 */
private val main = Handler(Looper.getMainLooper())

/** Before the first start. */
class InitialState(
    private val stateContext: ServiceStateContext,
    private val service: JivoWebSocketService,
    private val connectionStateRepository: ConnectionStateRepository,
    private val sdkConfigUseCase: SdkConfigUseCase,
) : ServiceState() {
    override fun enter() = connectionStateRepository.set(ConnectionState.INITIAL)
    // A start first loads the config, so no socket is opened until it has arrived.
    override fun start() = stateContext.changeState(LoadConfigState::class.java)
}

/** Loading the widget's config, which names the chat server. */
class LoadConfigState(
    private val stateContext: ServiceStateContext,
    private val service: JivoWebSocketService,
    private val sdkConfigUseCase: SdkConfigUseCase,
) : ServiceState() {
    /**
     * Volatile because stop sets it while the callbacks posted to the ui executor read it; once it
     * is set, a config that arrives late no longer moves the stopped service on.
     */
    @Volatile private var stopped = false
    override fun enter() = sdkConfigUseCase.execute(
        onSuccess = { if (!stopped) stateContext.changeState(ConnectingState::class.java) },
        onError = { if (!stopped) stateContext.changeState(ErrorState::class.java) },
    )
    override fun stop() { stopped = true; stateContext.changeState(StoppedState::class.java) }
}

class ConnectingState(
    private val stateContext: ServiceStateContext,
    private val service: JivoWebSocketService,
    private val reconnectStrategy: ReconnectStrategy,
    private val connectionStateRepository: ConnectionStateRepository,
    private val agentRepository: AgentRepository,
    private val contactFormRepository: ContactFormRepository,
) : ServiceState() {
    override fun enter() { connectionStateRepository.set(ConnectionState.CONNECTING); service.openSocket() }
    /**
     * The strategy is reset only on a successful open, so the next drop waits the shortest delay
     * again while repeated failures keep the wait growing.
     */
    override fun socketOpened() { reconnectStrategy.reset(); stateContext.changeState(ConnectedState::class.java) }
    /**
     * A failed or dropped connection goes to the retry wait, not straight back to connecting.
     */
    override fun socketClosed() = stateContext.changeState(DisconnectedState::class.java)
    override fun stop() { service.closeSocket(); stateContext.changeState(StoppedState::class.java) }
}

class ConnectedState(
    private val stateContext: JivoWebSocketService,
    private val service: JivoWebSocketService,
    private val parser: Moshi,
    private val connectionStateRepository: ConnectionStateRepository,
    private val agentRepository: AgentRepository,
) : ServiceState() {
    override fun enter() = connectionStateRepository.set(ConnectionState.CONNECTED)
    override fun socketClosed() = stateContext.changeState(DisconnectedState::class.java)
    override fun stop() { service.closeSocket(); stateContext.changeState(StoppedState::class.java) }
}

/** Shows [shown], then moves to [next] after the strategy's delay; a stop cancels the wait. */
abstract class RetryState(
    private val stateContext: ServiceStateContext,
    private val reconnectStrategy: ReconnectStrategy,
    private val connectionStateRepository: ConnectionStateRepository,
    private val shown: ConnectionState,
    next: Class<out ServiceState>,
) : ServiceState() {
    /**
     * Kept in a field so that stop hands removeCallbacks the very Runnable that enter posted.
     */
    private val retry = Runnable { stateContext.changeState(next) }
    override fun enter() {
        connectionStateRepository.set(shown)
        // With DefaultReconnectStrategy the waits run 1, 2, 4, 8 and 16 s, then 30 s for every
        // later try, because the shift stops at 5 (32 s) and the result is capped at 30 s.
        main.postDelayed(retry, reconnectStrategy.nextDelay())
    }
    /**
     * Start and the socket events are the base no-ops here, so only the posted retry or a stop
     * leaves this state.
     */
    override fun stop() { main.removeCallbacks(retry); stateContext.changeState(StoppedState::class.java) }
}

/** The socket dropped: connect again after the strategy's delay. */
class DisconnectedState(
    stateContext: ServiceStateContext,
    private val service: JivoWebSocketService,
    reconnectStrategy: ReconnectStrategy,
    connectionStateRepository: ConnectionStateRepository,
) : RetryState(stateContext, reconnectStrategy, connectionStateRepository, ConnectionState.DISCONNECTED, ConnectingState::class.java)

class StoppedState(
    private val stateContext: ServiceStateContext,
    private val service: JivoWebSocketService,
    private val sdkContext: SdkContext,
) : ServiceState() {
    override fun enter() = service.closeSocket()
    /**
     * A restart goes back through the config load, so the hosts are fetched and stored again
     * before connecting.
     */
    override fun start() = stateContext.changeState(LoadConfigState::class.java)
}

/** The config could not be loaded: try again after the strategy's delay. */
class ErrorState(
    stateContext: ServiceStateContext,
    private val service: JivoWebSocketService,
    private val sdkConfigUseCase: SdkConfigUseCase,
    reconnectStrategy: ReconnectStrategy,
    connectionStateRepository: ConnectionStateRepository,
) : RetryState(stateContext, reconnectStrategy, connectionStateRepository, ConnectionState.ERROR, LoadConfigState::class.java)
