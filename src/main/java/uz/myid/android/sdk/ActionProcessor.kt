package uz.myid.android.sdk

import android.graphics.ImageFormat
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * The base of the SDK's camera analyzers: turns a camera frame into an ML Kit image, runs the analyzer's
 * detector on it and hands the detector's result (or failure) back with the image's size. A frame is
 * closed once its detection ends; frames that come while one is being detected are dropped.
 */
internal abstract class ActionProcessor {
    @Volatile
    private var busy = false

    @Volatile
    private var stopped = false

    abstract fun detect(image: InputImage): Task<*>

    abstract fun onResult(faces: Any, imageWidth: Float, imageHeight: Float)

    abstract fun onFailure(t: Throwable)

    fun process(imageProxy: ImageProxy) {
        if (busy || stopped) {
            imageProxy.close()
            return
        }
        busy = true
        val rotation = imageProxy.imageInfo?.rotationDegrees ?: 0
        val width = imageProxy.width
        val height = imageProxy.height
        val image = imageProxy.image?.let { InputImage.fromMediaImage(it, rotation) }
            ?: InputImage.fromByteArray(nv21(imageProxy), width, height, rotation, InputImage.IMAGE_FORMAT_NV21)
        // a frame turned on its side is as wide as it is high the other way round
        val (w, h) = if (rotation % 180 == 0) width to height else height to width
        @Suppress("UNCHECKED_CAST")
        (detect(image) as Task<Any?>)
            .addOnSuccessListener { if (!stopped) onResult(it ?: emptyList<Any>(), w.toFloat(), h.toFloat()) }
            .addOnFailureListener { if (!stopped) onFailure(it) }
            .addOnCompleteListener {
                busy = false
                imageProxy.close()
            }
    }

    /** The frame's luminance plane with neutral colour, as NV21 (a YUV_420_888 frame's first plane). */
    private fun nv21(imageProxy: ImageProxy): ByteArray {
        val width = imageProxy.width
        val height = imageProxy.height
        val out = ByteArray(width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8) { 128.toByte() }
        val plane = imageProxy.planes[0]
        val buffer = plane.buffer.duplicate().apply { rewind() }
        for (row in 0 until height) {
            buffer.position(row * plane.rowStride)
            for (col in 0 until width) out[row * width + col] = buffer.get(row * plane.rowStride + col * plane.pixelStride)
        }
        return out
    }

    fun stop() {
        stopped = true
    }

    open fun release() {
        stopped = true
    }
}
