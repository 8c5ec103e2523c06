/*
 * Fetches the user's QR image asynchronously, stores it in a private file named myQrFileName and
 * posts the decoded bitmap to myQrData. Unlike the merchant logo loader, it reports every failure
 * through failedCallBack. That covers transport errors as well as unsuccessful or empty responses.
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

internal class MyQrLoader(
    private val repository: ConfigRepository,
    private val failedCallBack: () -> Unit,
    private val myQrFileName: String,
    private val myQrData: MutableLiveData<Bitmap>
) {
    fun load() {
        // The remote asset path is fixed to "myqr"; myQrFileName only decides the local file name,
        // so the two can differ.
        repository.configApi.getAssetsAsync("myqr").enqueue(
            object : Callback<ResponseBody> {

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    failedCallBack()
                }

                // The file is written before the bitmap is posted, so an observer reacting to it
                // already finds the saved copy. BitmapFactory returns null for bytes it cannot
                // decode, and that null is posted as is.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful && response.body() != null && response.errorBody() == null) {
                        val resBytes = response.body()!!.bytes()
                        AlifMobiApplication.instance!!.openFileOutput(myQrFileName, Context.MODE_PRIVATE)
                            .use {
                                it.write(resBytes)
                            }
                        myQrData.postValue(
                            BitmapFactory.decodeByteArray(
                                resBytes, 0, resBytes.size
                            )
                        )
                    } else {
                        failedCallBack()
                    }
                }

            }
        )
    }
}
