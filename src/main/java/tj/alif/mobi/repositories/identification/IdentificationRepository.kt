/*
 * Handles the remote identification flow: it keeps up to three local identification images,
 * uploads them, and fetches order, demo and status data. Each network method creates a LiveData,
 * starts a GlobalScope coroutine that awaits the API call, and posts the response body, so callers
 * must observe the returned object. The purposeOfTheDocument field and the stored profile phone
 * are shared state, because together they form every temporary image name. An upload keeps a local
 * copy only when the response code is 200, and a thrown request error posts a CommonResponse with
 * code -1.
 */
package tj.alif.mobi.repositories.identification

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.model.identification.IdentificationDemoRespModel
import tj.alif.mobi.core.model.identification.IdentificationStatusModel
import tj.alif.mobi.core.model.identification.OrderInfoModel
import tj.alif.mobi.core.network.CommonResponse
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.IdentificationApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.utils.ImageUtils
import java.io.File
import kotlin.io.copyTo

class IdentificationRepository @Inject constructor(
    private val identificationApi: IdentificationApi,
    private val profileDao: ProfileDao,
    private val profileApi: ProfileApi
) {

    /**
     * Empty by default. Changing it makes getTemporaryImage point at different files, so images
     * saved under the old purpose are no longer found.
     */
    var purposeOfTheDocument = ""

    /**
     * An empty argument keeps the current purpose. Otherwise the purpose is replaced before
     * deleting, so deleteTemporaryData("passport") removes passportfirst<phone>.jpg,
     * passportsecond<phone>.jpg and passportthird<phone>.jpg.
     */
    fun deleteTemporaryData(purposeOfTheDoc: String = "") {
        if (purposeOfTheDoc != "") purposeOfTheDocument = purposeOfTheDoc
        getTemporaryImage("first").delete()
        getTemporaryImage("second").delete()
        getTemporaryImage("third").delete()
    }

    fun getCourierInfo(): LiveData<OrderInfoModel> {
        val mutableList = MutableLiveData<OrderInfoModel>()
        GlobalScope.launch {
            val resp = identificationApi.getOrderInfoAsync().await()
            // body() can be null, for example on an unsuccessful HTTP response, so observers may
            // receive null.
            mutableList.postValue(resp.body())
        }
        return mutableList
    }

    // The file name combines the document purpose, the image kind and the profile phone
    fun getTemporaryImage(kindOfImg: String): File {
        // With no stored profile, login is null and the template writes "null". For example,
        // purpose "" and kind "first" give "firstnull.jpg".
        val login = profileDao.getProfile()?.phone
        return File(
            AlifMobiApplication.instance!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${purposeOfTheDocument}${kindOfImg}${login}.jpg"
        )
    }

    fun uploadIdentificationImage(
        context: Context,
        kindOfImg: String,
        tmpFile: File
    ): MutableLiveData<CommonResponse> {

        val mutableList = MutableLiveData<CommonResponse>()
        // Any kind other than the three known ones sends an empty type string.
        val imgType = when (kindOfImg) {
            "first" -> "front"
            "second" -> "back"
            "third" -> "selfie"
            else -> ""
        }
        GlobalScope.launch {
            val imageFile = ImageUtils.compressImage(context, tmpFile, 1080, 720)
            val requestFile: RequestBody =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), imageFile)
            val body =
                MultipartBody.Part.createFormData("picture", tmpFile.name, requestFile)
            val imgTypeRequestBody =
                imgType.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val remoteIdentificationRequest = try {
                profileApi.sendIdentificationImageAsync(
                    Networking.getProfileUrlPath("remoteIdentification/pictures"),
                    body,
                    imgTypeRequestBody
                )
                    .await()
            } catch (e: Exception) {
                tmpFile.delete()
                // The observer reads the code, so a failed request posts an error, not null.
                mutableList.postValue(CommonResponse(-1, e.message.orEmpty(), null))
                return@launch
            }
            // The old temporary image is deleted first because copyTo does not overwrite by
            // default and throws if the target exists.
            if (remoteIdentificationRequest.body()?.code == 200) {
                val tempImg = getTemporaryImage(kindOfImg)
                tempImg.delete()
                tmpFile.copyTo(tempImg)
            }
            // tmpFile is removed on every path, so callers must not reuse it after this call.
            tmpFile.delete()
            // A missing body posts null, unlike the exception path above.
            mutableList.postValue(remoteIdentificationRequest.body())
        }
        return mutableList
    }

    fun requestRemoteIdentification(): MutableLiveData<CommonResponse> {
        val m = MutableLiveData<CommonResponse>()
        GlobalScope.launch {
            val remoteIdentificationRequest =
                profileApi.remoteIdentificationRequestAsync(Networking.getProfileUrlPath("remoteIdentification/request"))
                    .await()
            m.postValue(remoteIdentificationRequest.body())
        }
        return m
    }

    fun getDemoInfo(): LiveData<IdentificationDemoRespModel> {
        val mutableList = MutableLiveData<IdentificationDemoRespModel>()
        GlobalScope.launch {
            val resp = identificationApi.getDemoInfoAsync().await()
            mutableList.postValue(resp.body())
        }
        return mutableList
    }

    fun checkIdentificationStatus(): LiveData<IdentificationStatusModel> {
        val m = MutableLiveData<IdentificationStatusModel>()
        GlobalScope.launch {
            val resp = profileApi.checkIdentificationStatusAsync(Networking.getProfileUrlPath("remoteIdentification/status/check")).await()
            m.postValue(resp.body())
        }
        return m
    }

    fun cleanProfile() {
        // Removing the profile also changes the names getTemporaryImage builds, since the phone
        // becomes null.
        profileDao.deleteProfile()
    }

    companion object
}
