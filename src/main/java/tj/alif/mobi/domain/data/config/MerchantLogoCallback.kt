package tj.alif.mobi.domain.data.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Call back which will be receiving logo for merchant. It will put logo into liveData and save it
 * into passed file name
 * @param path file path in which logo must be saved
 * @param profileData liveData where logo file sould be put for displaying it on screen
 * */
class MerchantLogoCallback(
    private val repository: ConfigRepositoryImpl,
    private val path: String,
    private val profileData: MutableLiveData<Bitmap>
) :
    Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // Any other response is dropped without notice, as is a failure in onFailure.
        if (response.isSuccessful && response.body() != null && response.errorBody() == null) {
            // The body can be read only once, so the same bytes feed both the file and the bitmap.
            val bytes = response.body()!!
                .bytes()
            // MODE_PRIVATE replaces any existing file at path.
            repository.context.openFileOutput(
                path,
                Context.MODE_PRIVATE
            ).use {
                it.write(bytes)
            }
            // postValue can be called from any thread. decodeByteArray yields null for non-image
            // bytes, which are still saved.
            profileData.postValue(
                BitmapFactory.decodeByteArray(
                    bytes,
                    0,
                    bytes.size
                )
            )
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
