package uz.myid.android.sdk

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.URLProtocol
import java.net.URI

internal object HttpClientConfigurator : (HttpClientConfig<*>) -> Unit {
    override operator fun invoke(config: HttpClientConfig<*>) {
        config.install(HttpTimeout, TimeoutConfigurator)
        // Redirect responses are returned to the caller as they are instead of being followed.
        config.followRedirects = false
        config.install(TestHost)
    }

    /**
     * With the app's one server setting (the system property app.server, as the app's Networking reads
     * it), MyID's hosts are asked there too; the host named travels in X-Host.
     */
    private val TestHost = createClientPlugin("TestHost") {
        onRequest { request, _ ->
            val server = System.getProperty("app.server")?.let(URI::create) ?: return@onRequest
            request.headers.append("X-Host", request.url.host)
            request.url.protocol = if (server.scheme == "https") URLProtocol.HTTPS else URLProtocol.HTTP
            request.url.host = server.host
            request.url.port = if (server.port == -1) request.url.protocol.defaultPort else server.port
        }
    }
}
