/*
 * Holds nullable version strings for cached provider, UI, story and mini-app data.
 */
package tj.alif.mobi.core.model.appdata

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Moshi reads miniApp from the mini_app JSON key.
 */
@Keep
data class AppDataCacheVersions(
    val provider: String?,
    val ui: String?,
    val story: String?,
    @Json(name = "mini_app")
    val miniApp: String?,
)
