/*
 * Feeds CameraX analysis frames to an ML Kit barcode scanner one at a time and passes the raw
 * value of the first detected barcode to the listener. Frames arriving while a scan is in progress
 * are closed without analysis. The frame being scanned is closed only once the scan succeeds or
 * fails.
 */
package tj.alif.mobi.core.common.qrutils

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class MLKitQrcodeAnalyzer(private val listener: QrScannerResultListener) : ImageAnalysis.Analyzer {

    /**
     * Set before processing starts and cleared in both callbacks, so at most one frame is being
     * scanned at any time.
     */
    private var isScanning = false

    private val scanner = BarcodeScanning.getClient()

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {

        val mediaImage = imageProxy.image

        mediaImage?.let {

            if (!isScanning) {
                val image = InputImage.fromMediaImage(
                    it, imageProxy.imageInfo.rotationDegrees
                )

                isScanning = true

                // If no barcode is found, or the first one has no raw value, the listener is not
                // called.
                scanner.process(image)
                    .addOnSuccessListener { qrcode ->
                        qrcode.firstOrNull()?.rawValue?.let { result ->
                            listener.onScanSuccess(result)
                        }
                        isScanning = false
                        imageProxy.close()
                    }
                    .addOnFailureListener {
                        isScanning = false
                        imageProxy.close()
                    }
            } else {
                imageProxy.close()
            }
        } ?: imageProxy.close()
    }

}
