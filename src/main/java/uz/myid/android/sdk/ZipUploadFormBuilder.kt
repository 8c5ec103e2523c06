/*
 * Fills a multipart form with an optional job id field and an optional ZIP file part; a null
 * argument leaves its part out.
 */
package uz.myid.android.sdk

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeFully

class ZipUploadFormBuilder(
    private val jobId: String?,
    private val fileBytes: ByteArray?
) : Function1<FormBuilder, Unit> {

    override fun invoke(formBuilder: FormBuilder) {
        jobId?.let {
            formBuilder.append("job_id", it)
        }
        fileBytes?.let { bytes ->
            formBuilder.append(
                "file",
                buildPacket { writeFully(bytes) },
                HeadersBuilder().apply {
                    append(HttpHeaders.ContentType, "application/zip")
                    // Each call names the file after the current time in milliseconds, so uploads
                    // a millisecond or more apart get different names.
                    append(
                        HttpHeaders.ContentDisposition,
                        "filename=\"file_${System.currentTimeMillis()}.zip\""
                    )
                }.build()
            )
        }
    }
}
