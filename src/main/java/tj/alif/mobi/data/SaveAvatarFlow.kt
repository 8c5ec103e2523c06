/*
 * Uploads a new avatar: the image at the given path is compressed, sent as one multipart part to
 * the profile picture endpoint, and a 200 reply with a payload replaces the cached profile's image
 * URL and saves it through the DAO. Each call emits one ProfileResultData holding the reply's code
 * and message and the cached profile.
 */
package tj.alif.mobi.data

import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import tj.alif.mobi.core.common.utils.ImageUtils
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.network.Networking

private suspend fun TjProfileRepositoryImpl.saveAvatar(
    collector: FlowCollector<ProfileResultData>,
    imagePath: String?,
) {
    val imageFile = File(imagePath.toString())
    // Compressed to at most 200x200 at quality 50
    val compressedFile: File = ImageUtils.compressImage(
        appContext,
        imageFile,
        200,
        200,
        50,
    )
    val requestFile: RequestBody =
        compressedFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

    // The part is named "picture" and keeps the original file's name, though its bytes come from
    // the compressed copy.
    val body: MultipartBody.Part = MultipartBody.Part.createFormData(
        "picture",
        imageFile.name,
        requestFile
    )

    val url = Networking.getProfileUrlPath("picture")
    val response = profileApi.saveProfilePicture(url, body)
    val model = response.body()
    // This read happens before the status check, so a failed upload still emits the cached profile
    // unchanged.
    val profile = profileDao.getProfile()
    // The body's own code must be 200 too: HTTP 200 with a body code of 400 leaves the profile
    // untouched.
    if (response.isSuccessful && model != null && model.code == 200) {
        if (model.payload != null) {
            profile?.apply {
                imageUrl = model.payload
            }
            profile?.let { profileDao.insertProfile(it) }
        }
    }
    // Without a response body, the result carries the HTTP status code and message.
    val result = ProfileResultData(model?.code ?: response.code(), model?.message ?: response.message(), profile?.asExternalModel())
    collector.emit(result)
}
