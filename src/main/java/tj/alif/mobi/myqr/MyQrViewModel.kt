package tj.alif.mobi.myqr

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import tj.alif.mobi.domain.data.config.ConfigRepository

class MyQrViewModel(private val configRepository: ConfigRepository) : ViewModel() {
    /**
     * Failure is reported through failedCallBack, not through the LiveData.
     */
    fun getMyQrData(failedCallBack: () -> Unit): LiveData<Bitmap> = configRepository.getMyQR(failedCallBack)
}
