/*
 * Injects the socket service's fields from the service subgraph's bindings.
 */
package com.fensanix.sdk.di.service

import com.fensanix.sdk.socket.JivoWebSocketService

interface WebSocketServiceComponent {
    fun inject(service: JivoWebSocketService)
}
