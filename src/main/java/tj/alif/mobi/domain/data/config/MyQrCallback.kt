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
 * Call back which will be receiving qr code file. It will put file into liveData and save it into
 * passed file name
 * @param myQRFileName file name in which QR must be saved
 * @param failedCallBack callBack will be called if fetching qr code from server is failed for passed reason.
 * @param myQRData liveData where qr file sould be put for displaying it on screen
 * */
class MyQrCallback(
    private val failedCallBack: () -> Unit,
    private val repository: ConfigRepositoryImpl,
    private val myQRFileName: String,
    private val myQRData: MutableLiveData<Bitmap>
) :
    Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // Unsuccessful or empty responses call failedCallBack, the same as a network failure.
        if (response.isSuccessful && response.body() != null && response.errorBody() == null) {
            // The body can be read only once, so these bytes feed both the file and the bitmap.
            val bytes = response.body()!!
                .bytes()
            // MODE_PRIVATE replaces any file already saved under myQRFileName.
            repository.context.openFileOutput(
                myQRFileName,
                Context.MODE_PRIVATE
            ).use {
                it.write(bytes)
            }
            // postValue can be called from any thread. decodeByteArray yields null for non-image
            // bytes, and the file is saved anyway.
            myQRData.postValue(
                BitmapFactory.decodeByteArray(
                    bytes,
                    0,
                    bytes.size
                )
            )
        } else failedCallBack()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        failedCallBack()
    }
}
