/*
 * Describes one file entry; its image and upload status take defaults when they are omitted.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.activity

data class AreaFileData(
    val key: String,
    val title: String,
    val type: String,
    val image: String = "",
    val uploadStatus: FileStatus = FileStatus.DEFAULT
)
