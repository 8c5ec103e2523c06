// Stand-in for com.theartofdev.edmodo:android-image-cropper's CropImageView (no registry serves it):
// a small View that loads a picture from a Uri off the main thread, shows it, and hands back the crop.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import java.util.concurrent.Executors

class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    private var bitmap: Bitmap? = null

    /** The crop window in the loaded picture's pixels; null crops the whole picture. */
    var cropRect: Rect? = null

    init {
        scaleType = ScaleType.FIT_CENTER
        adjustViewBounds = true
    }

    /** Decodes the picture behind [uri] on a worker thread and shows it when done. */
    fun setImageUriAsync(uri: Uri) {
        val resolver = context.applicationContext.contentResolver
        val main = Handler(Looper.getMainLooper())
        loader.execute {
            val decoded = try {
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            main.post {
                bitmap = decoded
                cropRect = null
                setImageBitmap(decoded)
            }
        }
    }

    /** The loaded picture cut to [cropRect] (the whole picture by default); fails until it is loaded. */
    val croppedImage: Bitmap
        get() {
            val source = checkNotNull(bitmap) { "No image loaded yet" }
            val r = cropRect ?: return source.copy(source.config ?: Bitmap.Config.ARGB_8888, false)
            val left = r.left.coerceIn(0, source.width - 1)
            val top = r.top.coerceIn(0, source.height - 1)
            val width = r.width().coerceIn(1, source.width - left)
            val height = r.height().coerceIn(1, source.height - top)
            return Bitmap.createBitmap(source, left, top, width, height)
        }

    private companion object {
        val loader = Executors.newSingleThreadExecutor()
    }
}
