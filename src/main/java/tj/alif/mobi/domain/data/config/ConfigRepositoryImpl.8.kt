package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import tj.alif.mobi.core.database.dao.BottomNavigationDao
import tj.alif.mobi.core.database.dao.MainScreenItemDao
import tj.alif.mobi.core.database.dao.UIDao
import tj.alif.mobi.core.database.dao.installment.InstallmentBackgroundDao
import tj.alif.mobi.core.database.entity.UIActionsEntity
import tj.alif.mobi.core.database.entity.UISectionEntity
import tj.alif.mobi.core.database.entity.installment.InstallmentBackgroundEntity
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity
import tj.alif.mobi.core.database.entity.uis.BottomNavigationEntity
import tj.alif.mobi.core.localstorage.UILocalStorage
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.UIApi

class ConfigRepositoryImpl(
    private val uiApi: UIApi,
    private val uiDao: UIDao,
    private val uiLocalStorage: UILocalStorage,
    private val mainScreenItemDao: MainScreenItemDao,
    private val bottomNavigationDao: BottomNavigationDao,
    private val installmentBackgroundDao: InstallmentBackgroundDao
) : ConfigRepository {

    // Loads the UI configuration from the network and stores each of its sections locally.
    override suspend fun saveUI(): AppDataModel = withContext(Dispatchers.IO) {
        val res = uiApi.getUIAsync(Networking.UI_VERSION).await()
        val body = res.body()
        val payload = body?.payload
        // Any failure, including a body code other than 200, returns before anything is cleared,
        // so the data stored from the last successful load stays in place.
        if (!res.isSuccessful || body == null || body.code != 200 || payload == null) {
            return@withContext AppDataModel(res.code(), res.message(), null)
        }
        // Clearing happens only after a usable payload has arrived.
        clearAllUI()
        val ui = payload
        ui.more?.forEach { res ->
            val id: Int = uiDao.insertSection(UISectionEntity(0, res.section)).toInt()
            val f: List<UIActionsEntity> = res.payload.map { asInternalEntityList(it, id) }
            uiDao.insertActions(f)
        }
        // A background is written only when none is stored yet, so an existing choice is kept and
        // the first one sent (index 0) is the default.
        val bg = getCurrentUIBackground().firstOrNull()
        if (bg == null) saveUIBackground(ui.mainScreen?.backgrounds?.first(), 0)
        uiLocalStorage.saveMainScreen(ui.mainScreen)

        // When a block is missing from the payload, its reset is not called.
        ui.mainScreen?.body?.let {
            mainScreenItemDao.reset(it.map { d -> asInternalModel(d) })
        }

        ui.bottomNavigation?.first()?.bodies?.let {
            // Missing fields are stored as empty strings rather than nulls.
            bottomNavigationDao.reset(it.map { d ->
                BottomNavigationEntity(
                    0,
                    action = d.action ?: "",
                    image = d.image ?: "",
                    text = d.text ?: "",
                    type = d.type ?: ""
                )
            })
        }

        ui.nasiya?.bannerImg?.let {
            installmentBackgroundDao.reset(InstallmentBackgroundEntity(it))
        }

        ui.transfers?.let { transferScreen ->
            uiDao.insertAndDeleteUISection(
                TransferUISectionsEntity(
                    0,
                    body = transferScreen
                )
            )
        }

        uiLocalStorage.saveConfigs(ui.configs)
        uiLocalStorage.saveCountries(ui.countries)
        uiLocalStorage.saveAddCard(ui.addCard)
        uiLocalStorage.saveTransfers(ui.transfers)
        uiLocalStorage.saveActivateAlifCard(ui.activateAlifCard)
        uiLocalStorage.saveCardsScreen(ui.cardsScreen)
        uiLocalStorage.saveIdentification(ui.identification)
        uiLocalStorage.saveRemoteIdentification(ui.remoteIdentification)
        uiLocalStorage.saveOrderCard(ui.orderCard)
        uiLocalStorage.saveTopUps(ui.topUps)
        uiLocalStorage.saveTransferCountries(ui.transferCountries)

        AppDataModel(res.code(), res.message(), null)
    }
}
