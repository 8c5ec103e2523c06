/*
 * Downloads a URL through FileDownloadApi and streams the body into the destination file,
 * reporting progress as a cold flow of FileDownloadState. Collectors see Downloading(0), then
 * percentages while copying, then Finished or Failed; errors become states instead of being
 * thrown. The work runs on the IO dispatcher, and consecutive equal states are dropped.
 */
package tj.alif.mobi.domain.data.filedownload

import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.model.filedownload.FileDownloadState
import tj.alif.mobi.core.network.retrofit.FileDownloadApi

class FileDownloadRepositoryImpl @Inject constructor(
    private val downloadApi: FileDownloadApi
) : FileDownloadRepository {
    override fun downloadFile(urlString: String, destinationFile: File): Flow<FileDownloadState> {
        return flow {
            emit(FileDownloadState.Downloading(0))
            // A failed request ends the flow with Failed before any file is opened.
            val response = try {
                downloadApi.downloadZipFile(urlString)
            } catch (e: Exception) {
                emit(FileDownloadState.Failed(e))
                return@flow
            }
            response.use {
                try {
                    response.byteStream().use { inputStream ->
                        val outputStream = destinationFile.outputStream()
                        outputStream.use {
                            // When this is not positive, the guard below skips progress, so
                            // collectors see only Downloading(0) and then Finished or Failed.
                            val totalBytes = response.contentLength()
                            val data = ByteArray(8_192)
                            var bytesCopied: Long = 0
                            var bytes = inputStream.read(data)
                            while (bytes >= 0) {
                                outputStream.write(data, 0, bytes)
                                bytesCopied += bytes
                                bytes = inputStream.read(data)
                                if (totalBytes > 0) {
                                    // Integer percentage of bytes written so far; for example,
                                    // 4,096 of 16,384 bytes gives 409,600 / 16,384 = 25.
                                    emit(FileDownloadState.Downloading(((bytesCopied * 100) / totalBytes).toInt()))
                                }
                            }
                        }
                    }

                    // Sent only after both streams are closed, so the file is complete when
                    // collectors see it.
                    emit(FileDownloadState.Finished)
                } catch (e: Exception) {
                    emit(FileDownloadState.Failed(e));
                }
            }
        }
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()
    }
}
