package com.fensanix.sdk.di.service.modules

import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.socket.handler.SocketMessageDelegate
import com.fensanix.sdk.socket.handler.SocketMessageHandler
import com.fensanix.sdk.socket.handler.delegates.FallbackDelegate
import com.fensanix.sdk.socket.obfuscate.MessageObfuscator
import com.fensanix.sdk.socket.states.ServiceState
import com.fensanix.sdk.socket.states.ServiceStateContext
import com.fensanix.sdk.socket.states.ServiceStateFactory
import com.squareup.moshi.Moshi
import javax.inject.Provider

/** The socket service itself, as the service and as the states' context. */
class WebSocketServiceModule(private val service: JivoWebSocketService) {
    fun provideService(): JivoWebSocketService = service
    /**
     * This is the same object provideService returns, so the states act on the live service.
     */
    fun provideServiceStateContext(): ServiceStateContext = service
}

class StateModule {
    /**
     * Each state class maps to a Provider, so a state object is made only when the factory asks
     * for it.
     */
    fun provideServiceStateFactory(statesMap: Map<Class<out ServiceState>, Provider<ServiceState>>) = ServiceStateFactory(statesMap)
}

class SocketMessageHandlerModule {
    fun provideFallbackDelegate(unsupportedRepository: UnsupportedRepository) = FallbackDelegate(unsupportedRepository)
    fun provideMessageObfuscator(moshi: Moshi) = MessageObfuscator(moshi)
    fun provideSocketMessageHandler(delegates: Map<String, SocketMessageDelegate>, fallbackDelegate: FallbackDelegate,
                                    moshi: Moshi, messageObfuscator: MessageObfuscator) =
        SocketMessageHandler(delegates, fallbackDelegate, moshi, messageObfuscator)
}
