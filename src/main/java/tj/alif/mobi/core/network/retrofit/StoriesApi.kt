/*
 * Posts a raw RequestBody to the stories endpoint and returns the reply as a Deferred
 * StoriesModel.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tj.alif.mobi.core.model.stories.StoriesModel

interface StoriesApi {
    @POST("mobi/v1/stories")
    fun getStoriesAsync(
        @Body
        body: RequestBody
    ): Deferred<Response<StoriesModel>>
}
