package tj.alif.mobi.core.ui.helpers

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

/**
 * Loads the image at url into this view with Glide, applying options (placeholder, error image) and
 * the decode format when one is given; the request follows the view's lifecycle.
 */
fun ImageView.loadImage(url: String, options: RequestOptions = RequestOptions(), format: DecodeFormat? = null) {
    Glide.with(this).load(url).apply(if (format == null) options else options.format(format)).into(this)
}
