/*
 * Declares one Retrofit call that posts an EventData object, serialized by the registered
 * converter, to an absolute URL that Retrofit uses in place of the base URL; the reply is parsed
 * as BalanceModel.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import tj.alif.mobi.core.model.event.EventData
import tj.alif.mobi.core.model.profile.BalanceModel

interface EventApi {

    @POST("https://api.service.example/api/collector/v1/event")
    fun sendEvent(@Body eventData: EventData): Deferred<Response<BalanceModel>>

}
