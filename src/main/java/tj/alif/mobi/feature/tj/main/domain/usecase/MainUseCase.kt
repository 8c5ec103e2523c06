/*
 * Declares the main screen's domain operations. Flow-returning methods let callers observe cards,
 * profile, cashback, mini apps, transfers, theme, wallet visibility, widgets and stories. Suspend
 * methods perform one-shot reads and updates and must be called from a coroutine. Results typed as
 * Resource or ResultData come wrapped, while the other streams emit plain values.
 */
package tj.alif.mobi.feature.tj.main.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.cashback.TopCashBackModel
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

interface MainUseCase {
    fun getCurrentBackground(): Flow<UIBackgroundResponse>
    fun getCards(): Flow<List<CardData>>
    fun getProfile(): Flow<ProfileResultData>
    fun getTopCashBacks(): Flow<Resource<TopCashBackModel>>
    fun getWalletBalanceVisibility(): Flow<Boolean>
    fun getMiniApp(): Flow<Resource<List<MiniAppPayload>>>
    /**
     * The element type is nullable, so a collector can receive null as well as an empty list.
     */
    fun getLocalTransfersSection(): Flow<List<UiTransferBodiesModel>?>
    suspend fun getAuthToken(): String
    suspend fun getProvidersBaseUrl(): String
    fun getCurrentThemeMode(): Flow<Int>
    suspend fun changeWalletBalanceVisibility(visibility: Boolean)
    suspend fun updateCardStatusAndBalance()
    suspend fun loadCardsRemote()
    /**
     * Emits only Unit, so callers get no profile data from it; getProfile is the method typed to
     * return ProfileResultData.
     */
    fun loadProfile(): Flow<Unit>
    fun saveNotificationCount(count: Int)
    fun updateWallets(): Flow<ResultData<List<CardPayload>>>
    fun loadUISections(): Flow<List<MainScreenItem>>
    fun loadExistWidgets(): Flow<List<MainScreenItem>>
    fun loadActiveWidgets(): Flow<List<MainScreenItem>>
    suspend fun changeMainItemVisibility(
        mainScreenItem: MainScreenItem
    )

    /**
     * Takes the two items whose positions are swapped, passed as the source and the target.
     */
    suspend fun swapMainItem(
        fromItem: MainScreenItem,
        toItem: MainScreenItem
    )

    suspend fun uploadWidgets()
    suspend fun getLocalStories(): List<Story>
    fun loadRemoteStories(): Flow<Resource<List<Story>>>
    fun clearCategories()
}
