package tj.alif.mobi.core.ui.helpers

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads the image at url into this view with Glide, applying options (placeholder, error image);
 * the request follows the view's lifecycle.
 */
fun ImageView.loadImage(url: String, options: RequestOptions = RequestOptions()) {
    Glide.with(this).load(url).apply(options).into(this)
}
