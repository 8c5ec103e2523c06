package uz.myid.android.sdk

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout

internal object HttpClientConfigurator : (HttpClientConfig<*>) -> Unit {
    override operator fun invoke(config: HttpClientConfig<*>) {
        config.install(HttpTimeout, TimeoutConfigurator)
        // Redirect responses are returned to the caller as they are instead of being followed.
        config.followRedirects = false
    }
}
