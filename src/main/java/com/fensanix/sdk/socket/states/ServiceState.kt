package com.fensanix.sdk.socket.states

import javax.inject.Provider

/** One state of the chat socket's service; each handles the events it cares about. */
abstract class ServiceState {
    open fun enter() {}
    open fun start() {}
    open fun stop() {}
    open fun socketOpened() {}
    open fun socketClosed() {}
}

/** What moves the service from state to state. */
interface ServiceStateContext {
    fun changeState(state: Class<out ServiceState>)
}

class ServiceStateFactory(private val states: Map<Class<out ServiceState>, Provider<ServiceState>>) {
    fun create(state: Class<out ServiceState>): ServiceState = checkNotNull(states[state]) { "no state $state" }.get()
}
