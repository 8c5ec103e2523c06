/*
 * Contract for downloading a URL into a local file and reporting progress as a flow of states.
 */
package tj.alif.mobi.domain.data.filedownload

import java.io.File

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.filedownload.FileDownloadState

interface FileDownloadRepository {
    fun downloadFile(urlString: String, destinationFile: File): Flow<FileDownloadState>
}
