package tj.alif.mobi.repositories.home

import androidx.annotation.Keep

/**
 * Конфиг версии
 *
 * @param provider версия для провайдеров
 * @param ui версия для ui
 * @param story версия for story
 */
@Keep
data class AppDataCacheVersions(
    val provider: String?,
    val ui: String?,
    val story: String?
)
