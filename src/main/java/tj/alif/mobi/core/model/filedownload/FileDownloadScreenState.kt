/*
 * Sealed set of download screen states; Downloading carries a progress Int, Failed an optional
 * Throwable.
 */
package tj.alif.mobi.core.model.filedownload

sealed class FileDownloadScreenState{
    object Downloaded : FileDownloadScreenState()
    object Idle : FileDownloadScreenState()
    data class Downloading(val progress: Int) : FileDownloadScreenState()
    data class Failed(val error: Throwable? = null) : FileDownloadScreenState()
}
