/*
 * Declares Retrofit calls for favorites and their categories. The favorites path serves several
 * operations that differ only by HTTP method and query: a plain GET lists all, categoryId filters
 * by category, type and search select pinned transfers, POST creates and PUT updates through a
 * caller-built body. Categories have their own create, update and delete calls keyed by an id in
 * the path. Each call returns a Deferred of Response for the caller to await and check.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.favorite.CreateFavCategoryModel
import tj.alif.mobi.core.model.favorite.FavoriteCategoryModel
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel

interface FavoriteApi {

    @GET("mobi/v1/favorites")
    fun getFavoritesAsync(): Deferred<Response<FavoriteModel>>

    @POST("mobi/v1/favorites")
    fun createFavorite(
        @Body body: RequestBody
    ): Deferred<Response<FavoriteModel>>


    /**
     * Same body and reply model as createFavorite; the two differ only in the version segment of
     * the path.
     */
    @POST("mobi/v2/favorites")
    fun createFavoriteUz(
        @Body body: RequestBody
    ): Deferred<Response<FavoriteModel>>

    @DELETE("mobi/v1/favorites/{id}")
    fun deleteFavoritrById(
        @Path("id") id: String
    ): Deferred<Response<FavoriteModel>>

    @GET("mobi/v1/favorites/balance")
    fun getFavoritesBalanceAsync(): Deferred<Response<FavoritesBalanceModel>>

    /**
     * Same path as getFavoritesBalanceAsync with ids added as one query string; Retrofit sends the
     * string as given, so any joining of several ids must happen before the call.
     */
    @GET("mobi/v1/favorites/balance")
    fun getFavBalanceByIdAsync(@Query("ids") ids: String): Deferred<Response<FavoritesBalanceModel>>

    @GET("mobi/v1/favorites/categories")
    fun getFavCategoriesAsync(): Deferred<Response<FavoriteCategoryModel>>

    /**
     * Update sends the id in the path and the new data in the body, while delete returns only a
     * SimpleModel.
     */
    @PUT("mobi/v1/favorites/categories/{id}")
    fun updateFavCategoryAsync(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Deferred<Response<CreateFavCategoryModel>>

    @DELETE("mobi/v1/favorites/categories/{id}")
    fun deleteFavCategoryAsync(@Path("id") id: String): Deferred<Response<SimpleModel>>

    @POST("mobi/v1/favorites/categories")
    fun createFavCategoryAsync(
        @Body body: RequestBody
    ): Deferred<Response<CreateFavCategoryModel>>

    @GET("mobi/v1/favorites")
    fun getFavByCategoryIdAsync(@Query("categoryId") id: String): Deferred<Response<FavoriteModel>>

    @PUT("mobi/v1/favorites")
    fun putFavoritesByParamsAsync(@Body body: RequestBody): Deferred<Response<FavoriteModel>>

    /**
     * Both query values are non-null strings; an empty search is still sent as search= rather than
     * dropped.
     */
    @GET("mobi/v1/favorites")
    fun getPinnedTransfer(@Query("type") type: String, @Query("search") search: String):
            Deferred<Response<FavoriteModel>>

}
