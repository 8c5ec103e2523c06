/*
 * Declares one Retrofit GET with no body or parameters whose reply is parsed as
 * InstallmentSendingDocModel.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import tj.alif.mobi.core.model.identification.InstallmentSendingDocModel

interface InstallmentProfileApi {

    @GET("nasia/v2/send/data")
    fun sendDataAsync(): Deferred<Response<InstallmentSendingDocModel>>

}
