package uz.myid.android.sdk.ui.component

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.mlkit.vision.face.Face
import uz.myid.android.sdk.FaceCameraListener
import uz.myid.android.sdk.SdkSettings

/**
 * The overlay over the face camera's preview: FaceDetectorAnalyzer hands it the face it found (mapped
 * onto this view) or clears it; it tells the person what to do and asks its listener to take the photo
 * once the face fills the frame in its middle.
 */
class FaceGraphicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: FaceCameraListener? = null

    fun setCameraListener(listener: FaceCameraListener?) {
        this.listener = listener
    }

    /** No face in the picture. */
    fun clear() {
        listener?.hideCheckImage()
        listener?.showMessage(text("Place your face in the frame", "Поместите лицо в рамку", "Yuzingizni ramkaga joylashtiring"))
    }

    fun updateFace(face: Face, rect: RectF) {
        val frame = RectF(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f)
        when {
            // the frame is the middle of the view; the face must lie inside it
            width == 0 || height == 0 || !frame.contains(rect) ->
                listener?.showMessage(text("Place your face in the frame", "Поместите лицо в рамку", "Yuzingizni ramkaga joylashtiring"))
            // and fill at least a third of its width (the distance the host set scales it)
            rect.width() < frame.width() / 3f * SdkSettings.distance ->
                listener?.showMessage(text("Come closer", "Приблизьтесь", "Yaqinroq keling"))
            else -> {
                listener?.showMessage(text("Hold still", "Не двигайтесь", "Qimirlamang"))
                // the photo is taken once: the listener is set again to take another
                listener?.also { listener = null }?.capturePhoto()
            }
        }
    }

    private fun text(en: String, ru: String, uz: String) = when (SdkSettings.locale.language) {
        "en" -> en
        "ru" -> ru
        else -> uz
    }
}
