/*
 * Serves the main screen by passing calls through to the profile, card, config, UI, cashback,
 * stories and provider repositories, and to shared preferences for the wallet-balance flag. Most
 * methods return repository flows as they are. Some filter, sort or wrap the results, or move
 * upstream work to the IO dispatcher with flowOn. Section visibility and order are written back
 * through the UI repository, and the section flow filters on that visibility.
 */
package tj.alif.mobi.feature.tj.main.domain.usecase.impl

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowWalletBalance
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
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.cashback.CashBackRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.domain.data.ui.UIRepository
import tj.alif.mobi.domain.repositories.StoriesRepository
import tj.alif.mobi.feature.tj.main.domain.usecase.MainUseCase

class MainUseCaseImpl @Inject constructor(
    private val uiRepository: UIRepository,
    private val configRepository: ConfigRepository,
    private val profileRepository: IProfileRepository,
    private val cardRepository: CardRepository,
    private val preferences: SharedPreferences,
    private val cashBackRepository: CashBackRepository,
    private val storiesRepository: StoriesRepository,
    private val providerRepository: ProviderRepository,
) : MainUseCase {

    override fun loadProfile(): Flow<Unit> = profileRepository.loadProfile()

    override fun getProfile(): Flow<ProfileResultData> {
        // When the repository returns no flow, collectors get an empty flow that completes with no
        // values instead of a null.
        return profileRepository.getProfile()?.flowOn(Dispatchers.IO) ?: emptyFlow()
    }

    override suspend fun loadCardsRemote() = cardRepository.loadCardsAndAccounts()

    override fun getCards(): Flow<List<CardData>> {
        // Null cards are dropped, as are cards whose hideMain is true or null. The second sort is
        // stable, so cards with isAlifCard true come first and keep their positionOrder within
        // each group. For example, A(pos 2, alif), B(pos 1), C(pos 3, alif) becomes A, C, B.
        return cardRepository.getCards().map {
            it
                .filterNotNull()
                .filter { it.hideMain == false }
                .sortedBy { it.positionOrder }
                .sortedByDescending { it.isAlifCard }
        }.flowOn(Dispatchers.IO)
    }

    override fun loadRemoteStories(): Flow<Resource<List<Story>>> {
        return storiesRepository.getStories()
    }

    override suspend fun getLocalStories(): List<Story> = configRepository.getLocalStories()

    override suspend fun changeMainItemVisibility(mainScreenItem: MainScreenItem) =
        uiRepository.updateData(mainScreenItem.copy(isVisible = mainScreenItem.isVisible == false))

    override suspend fun swapMainItem(
        fromItem: MainScreenItem,
        toItem: MainScreenItem,
    ) {
        // Both copies take their order from the original parameters, so each item gets the other's
        // order whichever write runs first. If the second write throws, the first is already saved
        // and both items hold toItem's order.
        uiRepository.updateData(fromItem.copy(order = toItem.order))
        uiRepository.updateData(toItem.copy(order = fromItem.order))
    }

    /**
     * Only sections whose isVisible is exactly true are kept, so a null flag hides a section.
     */
    override fun loadUISections(): Flow<List<MainScreenItem>> =
        uiRepository.getMainScreenUi().map { sections ->
            sections.filter { it.isVisible == true }
        }.flowOn(Dispatchers.IO)

    override fun loadActiveWidgets(): Flow<List<MainScreenItem>> {
        return uiRepository.getActiveWidgetsTj()
    }

    override fun loadExistWidgets(): Flow<List<MainScreenItem>> {
        return uiRepository.getExistWidgetsTj()
    }

    override suspend fun uploadWidgets() {
        uiRepository.syncWidgets()
    }

    override fun getLocalTransfersSection(): Flow<List<UiTransferBodiesModel>?> =
        configRepository.getLocalTransfersSection()
            .flowOn(Dispatchers.IO)

    override fun getTopCashBacks(): Flow<Resource<TopCashBackModel>> {
        return flow {
            cashBackRepository.getTopCashBacks().let {
                // Only a non-null response with code 200 counts as success. A null response or any
                // other code gives an Error whose message is the response message as text, or
                // "null" when the response or its message is null. Loading is emitted before the
                // repository call.
                if (it?.code == 200) {
                    emit(Resource.Success(updatedModel = it))
                } else {
                    emit(Resource.Error(message = it?.message.toString()))
                }
            }
        }.onStart { emit(Resource.Loading()) }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateCardStatusAndBalance() {
        cardRepository.updateCardStatusAndBalance()
    }

    override fun updateWallets(): Flow<ResultData<List<CardPayload>>> {
        // Non-success results are not forwarded at all, so collectors see only successful wallet
        // lists.
        return cardRepository.updateWallets().mapNotNull { result ->
            // Only a success carries cards; its null list and null entries are dropped.
            (result as? ResultData.Success)?.let { ResultData.Success(it.data.orEmpty().filterNotNull()) }
        }
    }

    override fun getWalletBalanceVisibility(): Flow<Boolean> {
        return flow {
            // Emits the flag once per collection, so later calls to changeWalletBalanceVisibility
            // show up only when the flow is collected again.
            emit(preferences.isShowWalletBalance)
        }.flowOn(Dispatchers.IO)
    }

    override fun getCurrentThemeMode(): Flow<Int> {
        return profileRepository.getCurrentThemeMode()?.flowOn(Dispatchers.IO) ?: emptyFlow()
    }

    override suspend fun changeWalletBalanceVisibility(visibility: Boolean) {
        preferences.isShowWalletBalance = visibility
    }

    override suspend fun getProvidersBaseUrl(): String {
        return configRepository.getProviderBaseUrl()
    }

    override suspend fun getAuthToken(): String {
        return configRepository.getAuthToken()
    }

    override fun clearCategories() {
        // Clears the cached providers and the cached categories.
        providerRepository.clearCachedProviders()
        providerRepository.clearCachedCategories()
    }

    override fun saveNotificationCount(count: Int) {
        configRepository.saveNotificationCount(count)
    }
    override fun getMiniApp(): Flow<Resource<List<MiniAppPayload>>> {
        // Asks the config repository only for mini apps in the "Home" section.
        return configRepository.getMiniAppBySection("Home")
    }


    override fun getCurrentBackground(): Flow<UIBackgroundResponse> = flow {
        // Null backgrounds are skipped, and the flow keeps emitting for as long as the upstream
        // flow runs.
        configRepository.getCurrentUIBackground().collect { data ->
            data?.let { emit(it) }
        }
    }.flowOn(Dispatchers.IO)
}
