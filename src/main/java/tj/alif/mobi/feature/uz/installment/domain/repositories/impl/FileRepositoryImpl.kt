/*
 * Turns a remote file API into cold Flows that delete or upload a file on the IO dispatcher. Each
 * flow awaits a deferred network call, reads the response body's code, then emits one ResultData:
 * Success for code 200, otherwise an error carrying the server message.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.identification.IdentificationFileTypes
import tj.alif.mobi.feature.uz.installment.data.models.common.file.UploadedFileData
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FileApi
import tj.alif.mobi.feature.uz.installment.domain.repositories.FileRepository

class FileRepositoryImpl @Inject constructor(private val fileApi: FileApi) : FileRepository {

    override fun deleteFile(fileId: Int): Flow<ResultData<Unit>> = flow {
        val model = fileApi.deleteFileAsync(fileId).await().body()
        // A missing body yields a null code, which also counts as failure; the message then
        // becomes the text "null".
        if (model?.code != 200) {
            ResultData.error<Unit>(Throwable(model?.message.toString())).run {
                emit(this)
            }
        } else {
            emit(ResultData.Success(Unit))
        }
    }.flowOn(Dispatchers.IO)

    override fun uploadFile(path: String, file: File): Flow<ResultData<UploadedFileData>> = flow {
        val imageBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The file travels as a form part named "file" under its own file name.
        val fileToUpload = MultipartBody.Part.createFormData("file", file.name, imageBody)
        val model = fileApi.uploadPassportAsync(path, fileToUpload).await().body()
        model?.code?.let {
            if (it == 200) {
                // Missing payload fields get defaults: step 1, empty title and the PASSPORT path
                // key.
                val payload = UploadedFileData(
                    fileType = model.payload?.fileType,
                    id = model.payload?.id,
                    link = model.payload?.link,
                    step = model.payload?.step ?: 1,
                    title = model.payload?.title ?: "",
                    previewIcon = model.payload?.previewIcon,
                    pathKey = model.payload?.pathKey ?: IdentificationFileTypes.PASSPORT,
                    photoId = model.payload?.photoId,
                )
                emit(ResultData.Success(payload))
            } else {
                emit(ResultData.error(Throwable(model.message)))
            }
        } ?: emit(ResultData.error(Throwable(model?.message.toString())))
    }.flowOn(Dispatchers.IO)
}
