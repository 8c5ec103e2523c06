/*
 * Groups a requirement's header, an optional example and an optional list of files.
 */
package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import androidx.annotation.Keep

@Keep
data class AreaRequirementResponse(
    val header: String?,
    val example: ExampleResponse?,
    val files: List<FileResponse>?,
)
