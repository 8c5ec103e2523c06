/*
 * Stores identification document images as temporary files in internal storage and sends remote
 * identification requests and document images to the server. Each temporary file name is prefixed
 * with the stored profile's phone, read once from ProfileDao and cached until cleanProfile clears
 * it. The local file helpers turn exceptions into false or an exception pair instead of throwing.
 * The network methods return cold flows that emit Loading first, then one Success or Error
 * depending on the code in the response body.
 */
package tj.alif.mobi.repositories.identification

import java.io.File
import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.network.retrofit.IdentificationApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.feature.tj.identification.data.ISendIdentificationDocsRepository
import tj.alif.mobi.repositories.IInternalStorageManager

class SendIdentificationDocsRepositoryImpl(
    private val identificationApi: IdentificationApi,
    private val profileDao: ProfileDao,
    private val profileApi: ProfileApi,
    private val internalStorageManager: IInternalStorageManager
) : ISendIdentificationDocsRepository {

    /**
     * The cached phone is reset here, so later temporary-file names take the next profile's phone.
     */
    override fun cleanProfile() {
        profileDao.deleteProfile()
        _profilePhone = ""
    }

    /**
     * An empty value means "not loaded yet". If no profile is stored, it stays empty, the DAO is
     * queried again on every access, and file names then begin with "_".
     */
    private var _profilePhone: String = ""

    // Phone of the stored profile, loaded once and used as a prefix for temporary file names
    private val profilePhone: String
        get() {
            if (_profilePhone.isEmpty()) {
                _profilePhone = profileDao.getProfile()?.phone ?: ""
            }
            return _profilePhone
        }

    /**
     * With a cached phone P, fileName "front.jpg" maps to "P_front.jpg", the same name that
     * saveTemporaryFile and getTemporaryFile use.
     */
    override suspend fun deleteTemporaryFile(fileName: String): Boolean = try {
        internalStorageManager.deleteFile("${profilePhone}_${fileName}")
        true
    } catch (e: Exception) {
        false
    }

    /**
     * On failure the exception comes back in the first slot with a null file; on success the first
     * slot is null.
     */
    override suspend fun getTemporaryFile(fileName: String): Pair<Exception?, File?> = try {
        Pair(null, internalStorageManager.getFile("${profilePhone}_${fileName}"))
    } catch (e: Exception) {
        Pair(e, null)
    }

    override fun requestRemoteIdentification(url: String): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        // Success depends on the code field of the body, not on the HTTP status. A null body gives
        // a generic error, and exceptions from await reach the collector.
        profileApi.remoteIdentificationRequestAsync(url).await().body()?.let { response ->
            if (response.code == 200) {
                emit(Resource.Success(true))
            } else {
               emit(Resource.Error(response.message ?: "Server error"))
            }
        } ?: emit(Resource.Error("Server error"))
    }

    override suspend fun saveTemporaryFile(
        targetFileName: String,
        sourceFile: File
    ): Boolean {
        return try {
            internalStorageManager.saveFile("${profilePhone}_$targetFileName", sourceFile)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun uploadOnlineIdentificationFile(
        url: String,
        typeParam: String,
        file: File
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())

        try {
            val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The image goes in the "picture" part and typeParam goes as a separate multipart
            // part.
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("picture", file.name, requestFile)
            val type: RequestBody = typeParam.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            profileApi.sendIdentificationImageAsync(url, body, type).await().body()?.let { response ->
                if (response.code == 200) {
                    emit(Resource.Success(true))
                } else {
                    emit(Resource.Error(response.message ?: "Server error"))
                }
            } ?: emit(Resource.Error("Server error"))
        } catch (e: IOException) {
            emit(Resource.Error(e.localizedMessage ?: "IOException"))
        }
    }

}
