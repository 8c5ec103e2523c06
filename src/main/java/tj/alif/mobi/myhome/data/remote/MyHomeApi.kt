/*
 * Declares the Retrofit endpoints for creating, deleting and renaming a favorites category, each
 * returning a Deferred HTTP response to await.
 */
package tj.alif.mobi.myhome.data.remote

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.favorite.CreateFavCategoryModel
import tj.alif.mobi.myhome.data.model.request.CreateMyHomeRequest

interface MyHomeApi {
    @POST("mobi/v1/favorites/categories")
    fun createMyHome(@Body request: CreateMyHomeRequest): Deferred<Response<CreateFavCategoryModel>>

    /**
     * The id is a String path segment, so callers that hold an Int category id must convert it.
     */
    @DELETE("mobi/v1/favorites/categories/{id}")
    fun deleteFavCategoryAsync(@Path("id") id: String): Deferred<Response<SimpleModel>>

    /**
     * Renaming reuses the create body, so only the title is sent.
     */
    @PUT("mobi/v1/favorites/categories/{id}")
    fun updateFavCategoryAsync(
        @Path("id") id: String,
        @Body request: CreateMyHomeRequest,
    ): Deferred<Response<CreateFavCategoryModel>>

}
