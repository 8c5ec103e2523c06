/*
 * Runs ML Kit face detection on camera frames and shows the largest face on a FaceGraphicView.
 * detect passes each InputImage to the detector. onResult maps the chosen face's box from image
 * coordinates into a centre-cropped view and hands it, with the face, to updateFace. An empty
 * result or a failure clears the overlay. The view size is read lazily when the first face is
 * found and is then kept. release closes the detector after the base release and stop.
 */
package uz.myid.android.sdk

import android.graphics.RectF
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import uz.myid.android.sdk.ui.component.FaceGraphicView

internal class FaceDetectorAnalyzer(val graphicView: FaceGraphicView) : ActionProcessor() {

    /**
     * Faces narrower than a tenth of the image are skipped, and the fast mode favours frame rate
     * over accuracy.
     */
    private val faceDetector: FaceDetector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setMinFaceSize(.1f)
            .build()
    )

    /**
     * Because the value is lazy, the view size is fetched once and later resizes are not picked
     * up.
     */
    private val transformer: Lazy<ViewSizeHolder> = lazy {
        ViewSizeFactory(this)()
    }

    override fun detect(image: InputImage): Task<List<Face>> = faceDetector.process(image)

    override fun onResult(faces: Any, imageWidth: Float, imageHeight: Float) {
        faces as List<*>
        when {
            faces.isEmpty() -> {
                graphicView.clear()
            }

            else -> {
                // Only the face with the largest box area is kept. For example, 200x200 (40000)
                // wins over 150x250 (37500).
                val face = faces
                    .map { it as Face }
                    .maxByOrNull { (it.boundingBox.width() * it.boundingBox.height()).toLong() }
                face?.let {
                    val faceBounds = face.boundingBox

                    // A missing width or height counts as 0.
                    val (sizeWidth, sizeHeight) = transformer.value
                    val viewWidth = (sizeWidth ?: 0).toFloat()
                    val viewHeight = (sizeHeight ?: 0).toFloat()

                    // Without a valid image size, an empty RectF is sent, but updateFace still
                    // runs.
                    val rect = if (imageHeight <= 0f || imageWidth <= 0f) {
                        RectF()
                    } else {
                        val realRatio = imageHeight / imageWidth
                        val screenRatio = viewWidth / viewHeight

                        val realScale: Float
                        val fitOffsetY: Float
                        val fitOffsetX: Float

                        // The ratios compare the image with its sides swapped. For an image of
                        // 640x480 in a 1080x1920 view, realRatio is 0.75 and screenRatio is
                        // 0.5625, so the else branch runs: scale = 1920/640 = 3 and fitOffsetX =
                        // (1440-1080)/2 = 180.
                        if (screenRatio > realRatio) {
                            // View is relatively wider than the image: scale to its width, crop vertically
                            realScale = viewWidth / imageHeight
                            fitOffsetY = (viewWidth / realRatio - viewHeight) / 2f
                            fitOffsetX = 0f
                        } else {
                            // View is relatively taller than the image: scale to its height, crop horizontally
                            realScale = viewHeight / imageWidth
                            fitOffsetY = 0f
                            fitOffsetX = (viewHeight * realRatio - viewWidth) / 2f
                        }

                        // Continuing that example, a face centre at x 240 maps to 240*3-180 = 540,
                        // the middle of the view.
                        val centerX = (faceBounds.centerX().toFloat() * (realScale) - fitOffsetX)
                        val centerY = (faceBounds.centerY().toFloat() * (realScale) - fitOffsetY)

                        val left = centerX - (faceBounds.width() / 2f) * realScale
                        val top = centerY - (faceBounds.height() / 2f) * realScale
                        val right = centerX + (faceBounds.width() / 2f) * realScale
                        val bottom = centerY + (faceBounds.height() / 2f) * realScale
                        val boundingBox = RectF(left, top, right, bottom)
                        // The box grows by 10% around its centre, so 100x80 becomes 110x88.
                        val toleranceRatio = 0.1f
                        val rectF = RectF(
                            boundingBox.centerX() - (boundingBox.width() * (1 + toleranceRatio)) / 2f,
                            boundingBox.centerY() - (boundingBox.height() * (1 + toleranceRatio)) / 2f,
                            boundingBox.centerX() + (boundingBox.width() * (1 + toleranceRatio)) / 2f,
                            boundingBox.centerY() + (boundingBox.height() * (1 + toleranceRatio)) / 2f,
                        )
                        rectF
                    }

                    graphicView.updateFace(face, rect)
                }
            }
        }
    }

    override fun onFailure(t: Throwable) {
        graphicView.clear()
    }

    override fun release() {
        super.release()
        stop()
        faceDetector.close()
    }
}
