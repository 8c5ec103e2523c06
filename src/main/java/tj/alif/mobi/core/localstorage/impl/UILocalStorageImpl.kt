/*
 * Stores server-supplied UI layouts, configs and background choices as JSON strings in a
 * Preferences DataStore, and exposes them back as flows. Each save method converts its argument
 * with the converter that matches the value's type. It then writes the result under its own key
 * inside a dataStore.edit transaction. Each load method maps every emission of dataStore.data
 * through the same converter. Read errors are caught per flow and replaced by a fallback value.
 * The converters are held as fields, so one instance serves every call.
 */
package tj.alif.mobi.core.localstorage.impl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.localstorage.utils.DataConverter
import tj.alif.mobi.core.localstorage.utils.ObjectConverter
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.appdata.MainScreenModel
import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.transfer.TopUpBodies
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

/**
 * Every read and write goes through the one injected DataStore, so a load reflects whatever any
 * writer last stored under the same PrefrencesKeys key.
 */
class UILocalStorageImpl @Inject constructor(private val dataStore: DataStore<Preferences>) : UILocalStorage {
    /**
     * Shared by all the UiBodiesModel list methods (cards, countries, identification and others),
     * which differ only in the key they write.
     */
    private val converter = Converter()
    private val transfersConverter = TransfersConverter()
    private val transferCountriesConverter = TransferCountriesConverter()
    private val topUpsConverter = TopUpsConverter()
    private val mainConverter = MainConverter()
    private val configConverter = ConfigConverter()
    private val uiBackgroundConverter = UIBackgroundConverter()
    private val mainItemConverter = MainScreenItemConverter()
    private val favoritesConverter = FavoriteConverter()
    private val bannersConverter = BannersConverter()
    private val myHomeConverter = MyHomeConverter()


    /**
     * DataConverter subclasses pass the array class of their element type for list values, while
     * ObjectConverter subclasses pass a single class for one object; pick the base that matches
     * the stored shape.
     */
    class Converter :
        DataConverter<UiBodiesModel>(Array<UiBodiesModel>::class.java)

    class ConfigConverter :
        ObjectConverter<UiConfigs>(UiConfigs::class.java)

    class MainConverter :
        ObjectConverter<MainScreenModel>(MainScreenModel::class.java)

    class MainScreenItemConverter :
        DataConverter<MainScreenItem>(Array<MainScreenItem>::class.java)

    class BannersConverter :
        DataConverter<BannerPayload>(Array<BannerPayload>::class.java)

    class FavoriteConverter :
        DataConverter<FavoritePayLoad>(Array<FavoritePayLoad>::class.java)

    class MyHomeConverter :
        DataConverter<FavoriteCategoryPayload>(Array<FavoriteCategoryPayload>::class.java)

    class TopUpsConverter :
        DataConverter<TopUpBodies>(Array<TopUpBodies>::class.java)

    class TransferCountriesConverter :
        DataConverter<TransferCountry>(Array<TransferCountry>::class.java)

    class TransfersConverter :
        DataConverter<UiTransferBodiesModel>(Array<UiTransferBodiesModel>::class.java)

    class UIBackgroundConverter :
        ObjectConverter<UIBackgroundResponse>(UIBackgroundResponse::class.java)

    // Read failures fall back to null instead of breaking the flow
    override fun getUIBackground(): Flow<UIBackgroundResponse?> =
        dataStore.data.map {
            // When the key has never been written, calling toString() on the nullable value yields
            // the text "null", and that text is what reaches jsonToObject.
            uiBackgroundConverter.jsonToObject(it[PrefrencesKeys.UI_BACKGROUND].toString())
        }.catch {
            // catch sees only upstream exceptions, including those from the converter; after it
            // emits null the flow completes, so collectors get no later updates from this call.
            emit(null)
        }

    override fun getUIBackgroundPosition(): Flow<Int> =
        dataStore.data.map {
            // A missing key maps to position 0, which is also the value emitted on a read error,
            // so callers cannot tell the two cases apart.
            it[PrefrencesKeys.UI_BACKGROUND_ID] ?: 0
        }.catch {
            emit(0)
        }

    override fun loadMainScreen(): Flow<MainScreenModel?> =
        dataStore.data
            .map {
                // Runs again on every DataStore change, even a change to an unrelated key, and
                // parses the stored JSON each time.
                mainConverter.jsonToObject(it[PrefrencesKeys.UI_MAIN].toString())
            }.catch {
                emit(null)
            }


    override fun loadTransfers(): Flow<List<UiTransferBodiesModel>?> =
        dataStore.data
            .map {
                // Handles absent keys and errors the same way as getUIBackground: a missing entry
                // passes the text "null" to jsonToList, and any exception ends the flow with null.
                transfersConverter.jsonToList(it[PrefrencesKeys.UI_TRANSFERS].toString())
            }.catch {
                emit(null)
            }

    override suspend fun saveActivateAlifCard(activateAlifCard: List<UiBodiesModel>) {
        dataStore.edit {
            // Overwrites the previous value in full; an empty list is still passed through
            // listToJson and stored rather than removing the key.
            it[PrefrencesKeys.UI_ACTIVE_ALIF_CARD] =
                converter.listToJson(activateAlifCard)
        }
    }


    override suspend fun saveAddCard(addCard: List<UiBodiesModel>)  {
        dataStore.edit {
            it[PrefrencesKeys.UI_ADD_CARD] =
                converter.listToJson(addCard)
        }
    }


    override suspend fun saveCardsScreen(cardsScreen: List<UiBodiesModel>)  {
        dataStore.edit {
            it[PrefrencesKeys.UI_CARDS_SCREEN] =
                converter.listToJson(cardsScreen)
        }
    }


    override suspend fun saveConfigs(configs: UiConfigs?) {
        dataStore.edit {
            it[PrefrencesKeys.UI_CONFIGS] =
                configConverter.objectToJson(configs)
        }
    }


    override suspend fun saveCountries(countries: List<UiBodiesModel>)  {
        dataStore.edit {
            it[PrefrencesKeys.UI_COUNTRIES] =
                converter.listToJson(countries)
        }
    }


    override suspend fun saveIdentification(identification: List<UiBodiesModel>) {
        dataStore.edit {
            it[PrefrencesKeys.UI_IDENTIFICATION] =
                converter.listToJson(identification)
        }
    }


    /**
     * Writes the UI_MAIN key that loadMainScreen observes, so active collectors of that flow
     * receive the new model once the edit commits.
     */
    override suspend fun saveMainScreen(mainScreenModel: MainScreenModel)  {
        dataStore.edit {
            it[PrefrencesKeys.UI_MAIN] =
                mainConverter.objectToJson(mainScreenModel)
        }
    }


    override suspend fun saveOrderCard(orderCard: List<UiBodiesModel>) {
        dataStore.edit {
            it[PrefrencesKeys.UI_ORDER_CARD] =
                converter.listToJson(orderCard)
        }
    }


    override suspend fun saveRemoteIdentification(remoteIdentification: List<UiBodiesModel>)  {
        dataStore.edit {
            it[PrefrencesKeys.UI_REMOTE_IDENTIFICATION] =
                converter.listToJson(remoteIdentification)
        }
    }


    /**
     * TopUpBodies and TransferCountry lists need their own converters because each DataConverter
     * subclass is bound to one element type.
     */
    override suspend fun saveTopUps(topUps: List<TopUpBodies>)  {
        dataStore.edit {
            it[PrefrencesKeys.UI_TOP_UPS] =
                topUpsConverter.listToJson(topUps)
        }
    }


    override suspend fun saveTransferCountries(transferCountries: List<TransferCountry>) {
        dataStore.edit {
            it[PrefrencesKeys.UI_TRANSFER_COUNTRIES] =
                transferCountriesConverter.listToJson(transferCountries)
        }
    }

    /**
     * Pairs with loadTransfers through UI_TRANSFERS and transfersConverter; changing the converter
     * on one side alone would break parsing on the other.
     */
    override suspend fun saveTransfers(transfers: List<UiTransferBodiesModel>) {
        dataStore.edit {
            it[PrefrencesKeys.UI_TRANSFERS] =
                transfersConverter.listToJson(transfers)
        }
    }

    /**
     * These are two separate edit transactions. Collectors of dataStore.data can see the new
     * background before the new position is written. If the second edit throws, the background
     * stays updated without its matching position.
     */
    override suspend fun saveUIBackground(data: UIBackgroundResponse?, position: Int) {
        dataStore.edit {
            it[PrefrencesKeys.UI_BACKGROUND] =
                uiBackgroundConverter.objectToJson(data)
        }
        dataStore.edit {
            it[PrefrencesKeys.UI_BACKGROUND_ID] = position
        }
    }
}
