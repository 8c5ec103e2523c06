package tj.alif.mobi.core.ui.helpers

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at url into this view with Glide; the request follows the view's lifecycle.
 */
fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}
