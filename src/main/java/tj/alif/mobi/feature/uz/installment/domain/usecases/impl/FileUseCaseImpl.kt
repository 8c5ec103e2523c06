/*
 * Hands file upload and deletion straight to the file repository and returns its result flows
 * unchanged, so callers see success or error as ResultData.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.feature.uz.installment.data.models.common.file.UploadedFileData
import tj.alif.mobi.feature.uz.installment.domain.repositories.FileRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.FileUseCase

class FileUseCaseImpl @Inject constructor(private val fileRepository: FileRepository) :
    FileUseCase {

    /**
     * The path string is passed through as given alongside the file, and nothing is checked here.
     */
    override fun uploadFile(path: String, file: File): Flow<ResultData<UploadedFileData>> {
        return fileRepository.uploadFile(path, file)
    }

    override fun deleteFile(fileId: Int): Flow<ResultData<Unit>> {
        return fileRepository.deleteFile(fileId)
    }
}
