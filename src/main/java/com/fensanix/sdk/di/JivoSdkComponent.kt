/*
 * Declares what Jivo reads from the SDK's single graph after init: the shared storage, the SDK
 * context, the push handler, the contact form, and factories for the socket service's and chat
 * screen's subgraphs. The use cases come back as Providers, so each get() may hand out a new
 * instance; Jivo calls get() once per updatePushToken or clear.
 */
package com.fensanix.sdk.di

import com.fensanix.sdk.di.service.WebSocketServiceComponent
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule
import com.fensanix.sdk.di.service.modules.StateModule
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule
import com.fensanix.sdk.di.ui.chat.JivoChatComponent
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule
import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.push.RemoteMessageHandler
import com.fensanix.sdk.support.usecase.ClearUseCase
import com.fensanix.sdk.support.usecase.HistoryUseCase
import com.fensanix.sdk.support.usecase.UpdatePushTokenUseCase
import javax.inject.Provider

/** The SDK's graph (DaggerJivoSdkComponent), made once by Jivo.init. */
interface JivoSdkComponent {
    fun remoteMessageHandler(): RemoteMessageHandler
    fun sdkContext(): SdkContext
    fun storage(): SharedStorage
    /**
     * The three modules carry the running service, its states and its message handlers, so one
     * service subgraph is built for each service instance.
     */
    fun serviceComponent(webSocketServiceModule: WebSocketServiceModule, stateModule: StateModule,
                         socketMessageHandlerModule: SocketMessageHandlerModule): WebSocketServiceComponent
    fun chatComponent(jivoChatFragmentModule: JivoChatFragmentModule): JivoChatComponent
    fun contactFormRepository(): ContactFormRepository
    fun updatePushTokenUseCaseProvider(): Provider<UpdatePushTokenUseCase>
    fun historyUseCase(): Provider<HistoryUseCase>
    fun clearUseCaseProvider(): Provider<ClearUseCase>
}
