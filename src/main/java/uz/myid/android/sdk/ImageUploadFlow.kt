/*
 * Encrypts a bitmap into zip data, posts it as multipart form data to the upload-tiny endpoint and
 * forwards the outcome to a flow collector. The host uses the dev domain in DEBUG build mode and
 * the production domain otherwise. A successful response goes through UploadResponseEmitter and an
 * error response through MyIdExceptionEmitter, both wrapping the same collector.
 */
package uz.myid.android.sdk

import android.content.Context
import android.graphics.Bitmap
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.FlowCollector
import uz.myid.android.sdk.capture.model.MyIdBuildMode

internal class ImageUploadFlow(
    private val uploader: ImageEncryptor,
    private val context: Context,
    private val bitmap: Bitmap,
    private val tag: String,
    private val fieldName: String,
) {
    suspend fun upload(collector: FlowCollector<Any?>) {
        val zipData = uploader.encryptBitmap(context, bitmap, tag)
        val client = uploader.httpClient
        val domain = if (SdkSettings.buildMode == MyIdBuildMode.DEBUG) "devmyid.uz" else "myid.uz"
        val url = "https://upload.$domain/api/v1/upload-tiny"

        // The zip data is sent under the form field named by fieldName.
        val formData =
            formData(
                ZipUploadFormBuilder(
                    fieldName,
                    zipData,
                ),
            )
        // The request runs on the encryptor's HTTP client, and execute suspends until the response
        // arrives.
        val response = HttpStatement(HttpRequestBuilder().apply {
            method = HttpMethod.Post
            setBody(MultiPartFormDataContent(formData))
            url(url)
        }, client).execute()
        response.processSuccessfulResponse(
            UploadResponseEmitter(collector),
        ).handleErrorResponse(MyIdExceptionEmitter(collector))
    }
}
