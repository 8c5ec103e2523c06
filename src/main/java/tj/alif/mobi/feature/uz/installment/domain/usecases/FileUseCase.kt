/*
 * Declares file upload to a path and deletion by numeric id. Each returns a Flow whose ResultData
 * wraps either the uploaded file's data or Unit.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import java.io.File
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.feature.uz.installment.data.models.common.file.UploadedFileData

interface FileUseCase {
    fun uploadFile(
        path: String,
        file: File
    ): Flow<ResultData<UploadedFileData>>

    fun deleteFile(
        fileId: Int
    ): Flow<ResultData<Unit>>
}
