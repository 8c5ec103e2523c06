/*
 * Feeds CameraX analysis frames into ML Kit Latin text recognition and hands each recognized
 * result to a ScanningResultListener. Each path closes the ImageProxy, either at once when it
 * holds no media image or in the task's success or failure callback.
 */
package tj.alif.mobi.card.scanner

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class MLKitAnalyzer(private val listener: ScanningResultListener) :
    ImageAnalysis.Analyzer {

    /**
     * One recognizer client is made per analyzer and reused for every frame.
     */
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    @SuppressLint("UnsafeOptInUsageError", "RestrictedApi")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Rotation is fixed at 90 degrees instead of being read from the frame's metadata.
            val image = InputImage.fromMediaImage(mediaImage, 90)

            // Pass image to an ML Kit Vision API
            recognizer.process(image)
                .addOnSuccessListener { text ->
                    // Process the text and post the response
                    listener.onScanned(text)
                    imageProxy.close()
                }
                .addOnFailureListener { _ ->
                    // Task failed with an exception
                    imageProxy.close()
                }
        } else {
            imageProxy.close()
        }
    }

}
