// Stand-in for ML Kit face detection (com.google.mlkit:face-detection ships a native model that can't run
// here): a detector that takes the options as given. It sees a face where a camera frame (NV21, as the camera
// stand-in hands it) holds a bright area on a dark ground: the box of the pixels brighter than mid-grey, when
// they are at least a tenth of the picture; other images (and a picture of none) hold no faces.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

class Face internal constructor(val boundingBox: Rect, val trackingId: Int?)

class FaceDetectorOptions private constructor(
    val landmarkMode: Int, val contourMode: Int, val classificationMode: Int,
    val performanceMode: Int, val minFaceSize: Float, val isTrackingEnabled: Boolean
) {
    class Builder {
        private var landmarkMode = LANDMARK_MODE_NONE
        private var contourMode = CONTOUR_MODE_NONE
        private var classificationMode = CLASSIFICATION_MODE_NONE
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var minFaceSize = 0.1f
        private var trackingEnabled = false

        fun setLandmarkMode(mode: Int) = apply { landmarkMode = mode }
        fun setContourMode(mode: Int) = apply { contourMode = mode }
        fun setClassificationMode(mode: Int) = apply { classificationMode = mode }
        fun setPerformanceMode(mode: Int) = apply { performanceMode = mode }
        fun setMinFaceSize(size: Float) = apply { minFaceSize = size }
        fun enableTracking() = apply { trackingEnabled = true }

        fun build() = FaceDetectorOptions(landmarkMode, contourMode, classificationMode, performanceMode, minFaceSize, trackingEnabled)
    }

    companion object {
        const val LANDMARK_MODE_NONE = 1
        const val LANDMARK_MODE_ALL = 2
        const val CONTOUR_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
        const val CLASSIFICATION_MODE_NONE = 1
        const val CLASSIFICATION_MODE_ALL = 2
        const val PERFORMANCE_MODE_FAST = 1
        const val PERFORMANCE_MODE_ACCURATE = 2
    }
}

class FaceDetector internal constructor(val options: FaceDetectorOptions) : Closeable {
    private var closed = false

    fun process(image: InputImage): Task<List<Face>> {
        check(!closed) { "This detector is already closed" }
        val bytes = image.byteBuffer?.takeIf { image.format == InputImage.IMAGE_FORMAT_NV21 }
            ?: return Tasks.forResult(emptyList())
        val w = image.width
        val h = image.height
        var left = w; var top = h; var right = -1; var bottom = -1; var bright = 0
        for (y in 0 until h) for (x in 0 until w) {
            if ((bytes.get(y * w + x).toInt() and 0xff) > 128) {
                bright++
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
        if (bright * 10 < w * h) return Tasks.forResult(emptyList())
        return Tasks.forResult(listOf(Face(Rect(left, top, right + 1, bottom + 1), null)))
    }

    override fun close() { closed = true }
}

object FaceDetection {
    @JvmStatic
    fun getClient(): FaceDetector = FaceDetector(FaceDetectorOptions.Builder().build())

    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
