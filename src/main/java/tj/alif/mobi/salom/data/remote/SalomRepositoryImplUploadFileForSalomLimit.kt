/*
 * Uploads a file as the multipart "picture" part and streams Loading, then Success or Error.
 * IOExceptions raised while building or sending the request become an Error state instead of
 * ending the flow exceptionally.
 */
package tj.alif.mobi.salom.data.remote

import java.io.File
import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import tj.alif.mobi.core.common.remote.Resource

/**
 * The upload target is a fixed address rather than one built through Networking.
 */
fun SalomRepositoryImpl.uploadFileForSalomLimitImpl(file: File): Flow<Resource<Boolean>> = flow {
    emit(Resource.Loading())

    try {
        val reqFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("picture", file.name, reqFile)

        val response = profileApi.uploadDocs("https://salom.example/api/upload/userdocuments/", body).await()

        // Only the body code is checked, not the HTTP status, so any response without a 200 body
        // yields the body message or "Server error".
        if (response.body()?.code == 200) {
            emit(Resource.Success(true))
        } else {
            emit(Resource.Error(response.body()?.message ?: "Server error"))
        }
    } catch (e: IOException) {
        // Only IOException is caught; any other exception still propagates to the collector.
        emit(Resource.Error(e.localizedMessage ?: "IOException"))
    }
}
