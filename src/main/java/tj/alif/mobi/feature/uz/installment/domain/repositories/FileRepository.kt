/*
 * Contract for uploading and deleting files. Both calls return cold Flows that wrap each outcome
 * in ResultData, so nothing is sent until the Flow is collected.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories

import java.io.File

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.feature.uz.installment.data.models.common.file.UploadedFileData

interface FileRepository {
    fun uploadFile(path: String, file: File): Flow<ResultData<UploadedFileData>>
    fun deleteFile(fileId: Int): Flow<ResultData<Unit>>
}
