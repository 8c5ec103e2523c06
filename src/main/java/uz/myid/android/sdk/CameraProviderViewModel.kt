/*
 * Obtains the CameraX ProcessCameraProvider asynchronously and hands it out through LiveData. The
 * first getCameraProvider call creates the LiveData and starts the lookup. When the future
 * finishes, a main-thread listener stores the provider via postCameraProvider, so observers get it
 * later, not when the call returns.
 */
package uz.myid.android.sdk

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

class CameraProviderViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until the first getCameraProvider call, which makes the lookup start only once
     * per view model.
     */
    private var cameraProvider: MutableLiveData<ProcessCameraProvider>? = null
    fun getCameraProvider(): MutableLiveData<ProcessCameraProvider>? {
        if (cameraProvider == null) {
            cameraProvider = MutableLiveData()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication())
            cameraProviderFuture.addListener(
                { postCameraProvider(this, cameraProviderFuture) },
                ContextCompat.getMainExecutor(getApplication())
            )
        }
        return cameraProvider
    }

    companion object {
        private fun postCameraProvider(
            viewModel: CameraProviderViewModel,
            cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
        ) {
            try {
                val cameraProvider = viewModel.cameraProvider;
                if (cameraProvider != null) {
                    // The future is already done when the listener runs, so get() does not block;
                    // on failure the LiveData stays empty.
                    cameraProvider.setValue(cameraProviderFuture.get())
                }
            } catch (e: ExecutionException) {
            } catch (e: InterruptedException) {
            }
        }
    }
}
