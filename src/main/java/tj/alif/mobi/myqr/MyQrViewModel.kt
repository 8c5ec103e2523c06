/*
 * A thin Hilt view model that hands the QR request straight to ConfigRepository.
 */
package tj.alif.mobi.myqr

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class MyQrViewModel @Inject constructor(private val configRepository: ConfigRepository) : ViewModel() {
    /**
     * Returns the repository's LiveData unchanged and passes failedCallBack through untouched.
     */
    fun getMyQrData(failedCallBack: () -> Unit): LiveData<Bitmap> = configRepository.getMyQR(failedCallBack)
}
