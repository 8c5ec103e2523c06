/*
 * Fetches the user's subscription status with one GET, returned as a Deferred Response of
 * SubscriptionResponse.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET

import tj.alif.mobi.core.model.subscription.SubscriptionResponse

/**
 * Abstraction for Subscription API
 *
 */
interface SubscriptionApi {
    @GET("mobi/v1/subscriptions")
    fun getSubscriptionStatus(): Deferred<Response<SubscriptionResponse>>
}
