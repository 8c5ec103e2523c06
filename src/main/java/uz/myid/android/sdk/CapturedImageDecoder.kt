package uz.myid.android.sdk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

/**
 * The photo the camera took (a JPEG frame) as an upright bitmap, mirrored as the front camera's
 * preview shows it; or null with the reason.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun CapturedImageDecoder(screen: android.app.Activity, imageProxy: ImageProxy): Pair<Bitmap?, String?> = try {
    val buffer = imageProxy.planes[0].buffer.duplicate().apply { rewind() }
    val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
    val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    if (decoded == null) {
        null to ErrorMessages.createException("The photo could not be read", null).message
    } else {
        val matrix = Matrix().apply {
            postRotate((imageProxy.imageInfo?.rotationDegrees ?: 0).toFloat())
            postScale(-1f, 1f)
        }
        Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true) to null
    }
} catch (e: Throwable) {
    null to ErrorMessages.toErrorResult(e).exception.message
}

/** The face capture's photo, read the same way. */
internal fun ImageProxy.detectFace(screen: android.app.Activity) = CapturedImageDecoder(screen, this)
