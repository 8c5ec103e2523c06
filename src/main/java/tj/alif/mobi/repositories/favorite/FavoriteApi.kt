/*
 * Declares Retrofit calls that replace, create and delete favorites on the server. Each call
 * returns a Deferred response whose body parses into a FavoriteModel.
 */
package tj.alif.mobi.repositories.favorite

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FavoriteApi {

    @PUT("favorites")
    fun putFavoritesByParamsAsync(@Body body: RequestBody): Deferred<Response<FavoriteModel>>

    @POST("favorites")
    fun createFavorite(@Body body: RequestBody): Deferred<Response<FavoriteModel>>

    /**
     * The id fills the {id} path segment.
     */
    @DELETE("favorites/{id}")
    fun deleteFavoritrById(@Path("id") id: String): Deferred<Response<FavoriteModel>>

}
