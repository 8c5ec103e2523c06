/*
 * Downloads a merchant logo asynchronously through Retrofit's enqueue. It saves the bytes to a
 * private app file named by path, then posts the decoded bitmap to the supplied LiveData. That
 * file sits in filesDir, where getMerchantLogo looks before it downloads again.
 */
package tj.alif.mobi.repositories.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tj.alif.mobi.AlifMobiApplication

internal class MerchantLogoLoader(
    private val repository: ConfigRepository,
    private val path: String,
    private val myProfileData: MutableLiveData<Bitmap>
) {
    fun load() {
        repository.configApi.getAssetsAsync(path).enqueue(
            object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Only a successful response with a body is written and posted. openFileOutput
                    // rejects names containing path separators, so path must be a bare file name.
                    // Any failure, including onFailure, posts nothing, so observers never receive
                    // a value.
                    if (response.isSuccessful && response.body() != null && response.errorBody() == null) {
                        val resBytes = response.body()!!.bytes()
                        AlifMobiApplication.instance!!.openFileOutput(path, Context.MODE_PRIVATE)
                            .use {
                                it.write(resBytes)
                            }
                        myProfileData.postValue(BitmapFactory.decodeByteArray(resBytes, 0, resBytes.size))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }

            }
        )
    }
}
