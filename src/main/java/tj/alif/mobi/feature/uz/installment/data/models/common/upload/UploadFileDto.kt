package tj.alif.mobi.feature.uz.installment.data.models.common.upload

import tj.alif.mobi.core.model.identification.IdentificationFileTypes

/**
 * One identification file to upload: its title and example picture, the file kind and the server's path
 * for it, its place in the list, and what became of it (the server's file id and link, or the error).
 */
data class UploadFileDto(
    val title: Int,
    val pathKey: IdentificationFileTypes,
    val uploadResult: UploadFileState,
    val image: Int,
    val fileId: Int,
    val fileLink: String,
    val pathValue: String,
    val index: Int,
    val errorMessage: String = "",
    val isUploaded: Boolean = false,
) {
    val isUploading: Boolean get() = isUploaded
    val previewIcon: Int get() = image
    val step: Int get() = index
}
