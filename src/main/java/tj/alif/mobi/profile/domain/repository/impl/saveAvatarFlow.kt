/*
 * Uploads a downscaled copy of the image at the given path as the profile picture, then emits one
 * result to the collector. When the reply succeeds with a payload, the payload becomes the cached
 * profile's image URL and the profile is stored again.
 */
package tj.alif.mobi.profile.domain.repository.impl

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.utils.ImageUtils

internal suspend fun saveAvatarFlow(
    imagePath: String?,
    repo: ProfileRepositoryImpl,
    collector: FlowCollector<ProfileResultData>
) {
    val originalFile = File(imagePath.toString())

    // The compressed copy, bounded to 200 by 200 at quality 50, is what gets uploaded, while the
    // form part keeps the original file's name.
    val compressedFile = ImageUtils.compressImage(
        context = AlifMobiApplication.applicationContext(),
        imageFile = originalFile,
        maxWidth = 200,
        maxHeight = 200,
        quality = 50
    )

    val fileRequestBody = compressedFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    val requestBody = MultipartBody.Part.createFormData(
        name = "picture",
        filename = originalFile.name,
        body = fileRequestBody
    )

    val response = repo.profileApi.saveProfilePicture(
        url = Networking.getProfileUrlPath("picture"),
        avatar = requestBody
    )

    val result = response.body()
    // The cached profile is read even when the upload fails, so the emitted result still carries
    // it, or null when none is cached.
    val profile = repo.profileDao.getProfile()

    // Success needs the HTTP status, a body code of 200 and a non-null payload all at once.
    if (response.isSuccessful && result?.code == 200 && result.payload != null) {
        profile?.imageUrl = result.payload
        profile?.let { repo.profileDao.insertProfile(it) }
    }

    // With no response body, the emitted code and message fall back to the HTTP status.
    val data = ProfileResultData(
        code = result?.code ?: response.code(),
        message = result?.message ?: response.message(),
        profile = profile?.let { repo.asExternalModel(it) }
    )

    collector.emit(data)
}
