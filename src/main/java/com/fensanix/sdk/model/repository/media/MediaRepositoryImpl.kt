/*
 * Turns a media URL into an observable MediaItemState that is kept per path in an in-memory cache.
 * For URLs on the media host pattern, the path's cached state is looked up with Initial as the
 * default, and while it is Initial a request built with HeadResource is started; its progress,
 * result and error callbacks overwrite the cached state that callers observe through the returned
 * LiveData. Other URLs are answered at once with a Success built from a file name guessed from the
 * URL.
 */
package com.fensanix.sdk.model.repository.media

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import com.fensanix.sdk.api.MediaApi
import com.fensanix.sdk.model.cache.MemoryCache
import com.fensanix.sdk.network.resource.HeadResource
import com.fensanix.sdk.network.resource.Resource
import com.fensanix.sdk.support.async.Schedulers
import com.fensanix.sdk.support.ext.loadSilentlyResource
import com.fensanix.sdk.support.ext.parseContentDisposition
import java.util.regex.Pattern
import javax.inject.Inject

class MediaRepositoryImpl @Inject constructor(
    val api: MediaApi,
    private val schedulers: Schedulers
) : MediaRepository {

    private val mediaItemsCache = MemoryCache<String, MediaItemState>()

    private fun createRequest(path: String): LiveData<Resource<Media>> {
        return HeadResource.Builder<Media>(schedulers)
            .apiCall { api.getMedia(path) }
            .handleResponse { responseHeaders ->
                val fileName =
                    getFileName(responseHeaders)
                // An empty header map marks the media as expired. A parsed file name also sets the
                // media service flag, so thumb() adds size parameters; with no name, name stays
                // empty and thumb() returns the bare path.
                fileName.takeIf { it.isNotEmpty() }?.let {
                    Media(it, path, responseHeaders.isEmpty(), true)
                } ?: Media(path = path, isExpired = responseHeaders.isEmpty())
            }
            .build()
            .asLiveData()
    }

    private fun getFileName(headers: Map<String, List<String>>?): String {
        // Only the first value under the exact lowercase key is read.
        val contentDisposition: String? =
            headers?.get("content-disposition")?.get(0)
        return contentDisposition.parseContentDisposition()
    }

    override fun getMediaItemState(path: String): LiveData<MediaItemState> {
        // Only fensanix media hosts are checked with a network request; any other URL never
        // touches the network.
        return if (MEDIA_PATH_PATTERN.matcher(path).matches()) {
            mediaItemsCache.get(path, MediaItemState.Initial).also { mediaItemState ->
                if (mediaItemState.getValue() is MediaItemState.Initial) {
                    createRequest(path).loadSilentlyResource {
                        progress { loading ->
                            if (loading) mediaItemsCache[path] = MediaItemState.Loading
                        }
                        // An expired result is stored as Expired, not as Success.
                        result { media ->
                            if (media.isExpired) {
                                mediaItemsCache[path] = MediaItemState.Expired
                            } else {
                                mediaItemsCache[path] = MediaItemState.Success(media)
                            }
                        }
                        error {
                            mediaItemsCache[path] = MediaItemState.Error()
                        }
                    }
                }
            }
        } else {
            // The name is guessed from the URL alone, with no content disposition or MIME type
            // given.
            val fileName = URLUtil.guessFileName(path, null, null)
            val media = Media(fileName, path)
            mediaItemsCache.get(path, MediaItemState.Success(media))
        }
    }

    companion object {
        private val MEDIA_PATH_PATTERN: Pattern =
            Pattern.compile("https://media.*\\.fensanix\\.com.*")
    }
}
