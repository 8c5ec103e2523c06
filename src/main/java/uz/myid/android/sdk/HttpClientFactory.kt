/*
 * Creates a new Ktor HttpClient on the Android engine on every call, configured by
 * HttpClientConfigurator.
 */
package uz.myid.android.sdk

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android

object HttpClientFactory : () -> HttpClient {
    override fun invoke(): HttpClient {
        return HttpClient(Android, HttpClientConfigurator)
    }
}
