/*
 * Four nullable version strings that AppDataEntity embeds with a cache_ column prefix.
 */
package tj.alif.mobi.core.database.entity

import androidx.annotation.Keep

@Keep
data class AppDataCacheVersions(
    val provider: String?,
    val ui: String?,
    val story: String?,
    val miniApp: String?,
)
