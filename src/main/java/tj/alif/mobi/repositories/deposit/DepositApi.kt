/*
 * Declares Retrofit endpoints for deposits, each returning a Deferred Response that callers await;
 * one fetches deposits, one posts a request body to rename.
 */
package tj.alif.mobi.repositories.deposit

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import tj.alif.mobi.deposit.Deposit

interface DepositApi {


    @GET("deposits")
    fun getDepositAsync(): Deferred<Response<Deposit>>


    @POST("deposit/edit")
    fun renameDepositAsync(
            @Body name : RequestBody

    ): Deferred<Response<Deposit>>

}
