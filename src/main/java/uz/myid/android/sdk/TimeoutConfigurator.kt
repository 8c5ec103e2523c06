/*
 * Sets a 60-second limit for a whole request and another 60 seconds for connecting;
 * HttpClientConfigurator installs it on the client.
 */
package uz.myid.android.sdk

import io.ktor.client.plugins.HttpTimeout

internal object TimeoutConfigurator : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
    override fun invoke(configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        with(configuration) {
            requestTimeoutMillis = 60_000
            connectTimeoutMillis = 60_000
        }
    }
}
