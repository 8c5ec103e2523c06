/*
 * Sealed download outcomes: Downloading with progress, Failed with optional cause, or Finished.
 */
package tj.alif.mobi.core.model.filedownload

sealed class FileDownloadState {
    data class Downloading(val progress: Int) : FileDownloadState()
    data class Failed(val error: Throwable? = null) : FileDownloadState()
    object Finished : FileDownloadState()
}
