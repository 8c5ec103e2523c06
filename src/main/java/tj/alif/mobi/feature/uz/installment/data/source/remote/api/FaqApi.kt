/*
 * Declares one Retrofit endpoint that fetches FAQ content for a path.
 */
package tj.alif.mobi.feature.uz.installment.data.source.remote.api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tj.alif.mobi.core.model.config.FaqModel

interface FaqApi {
    /**
     * With encoded set to true the path is not escaped, so it may span several segments. search
     * defaults to empty.
     */
    @GET("mobi/v1/faq/{path}")
    fun getFaqAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("search") search: String = ""
    ): Deferred<Response<FaqModel>>
}
