package uz.myid.android.sdk

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

/**
 * The document scan's analyzers: each camera frame, analysed on [executor], goes to the analyzer's detector
 * (processImage) as ActionProcessor turns it into an ML Kit image; its result comes to handleResult with the
 * image's size. Once released (release sets isShutdown and stops the executor) frames are only closed.
 */
internal abstract class VisionAnalyzer<T> : ActionProcessor(), ImageAnalysis.Analyzer {
    val executor = CancellableExecutor(Executors.newSingleThreadExecutor())

    @Volatile
    var isShutdown = false

    abstract fun processImage(image: InputImage): Task<T>

    abstract fun handleResult(results: T, x: Float, y: Float)

    abstract fun onError(t: Throwable)

    abstract override fun release()

    override fun detect(image: InputImage): Task<*> = processImage(image)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(faces: Any, imageWidth: Float, imageHeight: Float) = handleResult(faces as T, imageWidth, imageHeight)

    override fun onFailure(t: Throwable) = onError(t)

    override fun analyze(image: ImageProxy) {
        if (isShutdown) image.close() else process(image)
    }
}
