/*
 * Retrofit endpoints for plain search, popular services and paged search. Each returns a Deferred
 * Response of SearchResultResponse that callers await, and each endpoint's address comes from its
 * default Url argument.
 */
package tj.alif.mobi.search.data.remote

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import tj.alif.mobi.search.data.models.SearchResultResponse

interface SearchApi {
    @GET
    fun search(
        @Url url: String = "https://search-engine.service.example/v1/search",
        @Query("q") query: String
    ): Deferred<Response<SearchResultResponse>>

    @GET
    fun getPopularServices(
        @Url url: String = "https://search-engine.service.example/v1/popular",
    ): Deferred<Response<SearchResultResponse>>

    /**
     * Adds section, offset and limit query parameters; limit defaults to 20, the same step
     * SearchPagingSource adds to its offset.
     */
    @GET
    fun searchPaging(
        @Url url: String = "https://search-engine.service.example/v1/search",
        @Query("q") query: String,
        @Query("section") section: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int = 20
    ): Deferred<Response<SearchResultResponse>>
}
