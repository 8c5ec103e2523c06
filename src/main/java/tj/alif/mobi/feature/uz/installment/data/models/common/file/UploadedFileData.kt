/*
 * Describes one uploaded identification file; id and link are mutable so they can be filled in
 * after construction.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.file

import tj.alif.mobi.core.model.identification.IdentificationFileTypes

data class UploadedFileData(
    val fileType: String?,
    var id: Int?,
    var link: String?,
    val step: Int,
    val title: String,
    val previewIcon: Int?,
    val pathKey: IdentificationFileTypes,
    val photoId: Int?,
)
