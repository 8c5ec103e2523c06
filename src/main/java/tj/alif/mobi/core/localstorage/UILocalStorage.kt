/*
 * Declares a persistence contract for server-driven UI data. Suspend save methods write each
 * section, and Flow-returning load methods emit what is stored, with null while nothing has been
 * saved. Only the background, main screen and transfers sections have loaders here. Callers save
 * first, and later collection of a matching flow reflects the write.
 */
package tj.alif.mobi.core.localstorage

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.appdata.MainScreenModel
import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.core.model.appdata.UiConfigs
import tj.alif.mobi.core.model.transfer.TopUpBodies
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

interface UILocalStorage {

    /**
     * The background and its position are saved together but read back through two separate flows.
     */
    suspend fun saveUIBackground(data: UIBackgroundResponse?,  position :Int)
    fun getUIBackground(): Flow<UIBackgroundResponse?>
    fun getUIBackgroundPosition():Flow<Int?>

    suspend fun saveMainScreen(mainScreenModel: MainScreenModel)
    fun loadMainScreen(): Flow<MainScreenModel?>

    suspend fun saveCountries(countries: List<UiBodiesModel>)


    suspend fun saveConfigs(configs: UiConfigs?)


    suspend fun saveTransferCountries(transferCountries :List<TransferCountry>)

    suspend fun saveTopUps(topUps :List<TopUpBodies>)

    suspend fun saveCardsScreen(cardsScreen :List<UiBodiesModel>)
    suspend fun saveActivateAlifCard(activateAlifCard :List<UiBodiesModel>)
    suspend fun saveAddCard(addCard :List<UiBodiesModel>)
    suspend fun saveOrderCard(orderCard :List<UiBodiesModel>)
    suspend fun saveIdentification(identification :List<UiBodiesModel>)
    suspend fun saveRemoteIdentification(remoteIdentification :List<UiBodiesModel>)

    suspend fun saveTransfers(transfers :List<UiTransferBodiesModel>)

     /**
      * Not suspend because it only returns a cold Flow, and work happens when a caller collects
      * it.
      */
     fun loadTransfers(): Flow<List<UiTransferBodiesModel>?>

}
