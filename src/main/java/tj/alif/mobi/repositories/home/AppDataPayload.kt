package tj.alif.mobi.repositories.home

import androidx.annotation.Keep
import tj.alif.mobi.repositories.card.CardPayload
import tj.alif.mobi.repositories.favorite.FavoritePayLoad
import tj.alif.mobi.repositories.transfer.UiSectionsModel

/**
 * Полезные данные приложения [AppDataModel]
 *
 * @param uniqueId unique id
 * @param cards карты
 * @param categories категория
 * @param ui разделы ui
 * @param favorites избранные
 * @param appConfig application-конфигурация
 * @param appDataCacheVersions версии кэша данных
 */
@Keep
data class AppDataPayload(
    val uniqueId: Int = 1,
    var cards: List<CardPayload>?,
    var categories: List<CategoryPayload>? = null,
    val ui: UiSectionsModel? = null,
    var favorites: List<FavoritePayLoad>?,
    val appConfig: AppConfig,
    val appDataCacheVersions: AppDataCacheVersions
)
