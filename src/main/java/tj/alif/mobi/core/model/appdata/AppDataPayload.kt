/*
 * Holds one bundle of app data; every field is nullable and null by default.
 */
package tj.alif.mobi.core.model.appdata

import androidx.annotation.Keep
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.transfer.UiSectionsModel

@Keep
data class AppDataPayload(
    var cards: List<CardPayload>? = null,
    var visaOrders: List<VisaOrder>? = null,
    val ui: UiSectionsModel? = null,
    var favorites: List<FavoritePayLoad>? = null,
    val appConfig: AppConfig? = null,
    val appDataCacheVersions: AppDataCacheVersions? = null,
    val phoneConfirmationDate: String? = null
)
