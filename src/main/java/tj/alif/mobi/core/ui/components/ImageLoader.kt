package tj.alif.mobi.core.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Loads remote images through Glide's caches.
 */
class ImageLoader(private val context: Context) {

    /**
     * Fetches the image into the disk cache only, so a later loadImage finds it there.
     */
    fun cacheImage(url: String) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload()
    }

    /**
     * Emits Loading, then Success or Error, each carrying id, and ends. With fromCacheFirst false
     * the caches are skipped and the image is fetched again.
     */
    fun loadImage(url: String, fromCacheFirst: Boolean = true, id: String = ""): Flow<LoadImgState> =
        callbackFlow {
            trySend(LoadImgState.Loading(id))
            val target = Glide.with(context).load(url)
                .diskCacheStrategy(if (fromCacheFirst) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.NONE)
                .skipMemoryCache(!fromCacheFirst)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        trySend(LoadImgState.Success(resource, id))
                        close()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        trySend(LoadImgState.Error(null, id))
                        close()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            awaitClose {
                if (target.request?.isRunning == true) Glide.with(context).clear(target)
            }
        }
}
