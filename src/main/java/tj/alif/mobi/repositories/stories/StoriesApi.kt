/*
 * Declares one Retrofit call that POSTs a raw body to stories and returns a deferred response
 * holding a StoriesModel.
 */
package tj.alif.mobi.repositories.stories

import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface StoriesApi {
    @POST("stories")
    fun getStoriesAsync(@Body body: RequestBody): Deferred<Response<StoriesModel>>
}
