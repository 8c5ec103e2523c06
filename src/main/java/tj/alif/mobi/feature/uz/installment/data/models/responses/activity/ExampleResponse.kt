/*
 * Nullable description, title and sample image, the image read from the sample_image JSON key.
 */
package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ExampleResponse(
    val description: String?,
    @Json(name = "sample_image")
    val sampleImage: String?,
    val title: String?,
)
