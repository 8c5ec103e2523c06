/*
 * Streams a file from a caller-given URL; the caller must read and close the returned body.
 */
package tj.alif.mobi.core.network.retrofit

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {

    @GET
    @Streaming
    suspend fun downloadZipFile(@Url url: String): ResponseBody

}
