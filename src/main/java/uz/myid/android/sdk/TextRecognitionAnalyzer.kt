/*
 * Runs ML Kit Latin text recognition on camera images. Every recognized block is joined into one
 * string without separators. That string is passed to MrzReader together with SdkSettings.minAge
 * and a DocumentDetectionReference wrapping the listener.
 */
package uz.myid.android.sdk

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

internal class TextRecognitionAnalyzer(
    private val listener: DocumentDetectionHandler
) : VisionAnalyzer<Text>() {
    /**
     * One recognizer client per analyzer; it is closed in release, so the analyzer is not reused
     * after that.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private val parser = MrzReader

    override fun onError(t: Throwable) {
    }

    override fun processImage(image: InputImage): Task<Text> = recognizer.process(image)

    /**
     * The x and y values are not used; only the recognized text is forwarded.
     */
    override fun handleResult(results: Text, x: Float, y: Float) {
        val joinedText = results.textBlocks.joinToString("", transform = TextBlockJoiner)
        parser.parseAndNotify(joinedText, SdkSettings.minAge, DocumentDetectionReference(listener))
    }

    /**
     * Both shutdown flags are set before the recognizer client is closed.
     */
    override fun release() {
        executor.shutdown.set(true)
        isShutdown = true
        recognizer.close()
    }
}
