/*
 * Holds the home screen's domain logic on top of the card, UI, favorite, config, profile,
 * prayer-time, contact, mini-app and analytics repositories. Most members pass straight through,
 * and some add filtering, sorting or a switch to an IO or Default dispatcher. Card lists come from
 * the card repository's cached flow and are filtered and ordered by positionOrder before the
 * screen gets them. The class keeps no state of its own, so any ordering between calls, such as
 * caching news banners before reading them, is done inside the method that needs it.
 */
package tj.alif.mobi.home.domain.usecases.impl

import java.math.BigDecimal
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.contact.ContactRepository
import tj.alif.mobi.domain.data.fav.FavoriteRepository
import tj.alif.mobi.domain.data.praytime.PrayTimeRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.domain.data.superapp.SuperAppRepository
import tj.alif.mobi.domain.data.ui.UIRepository
import tj.alif.mobi.domain.repositories.mixpanel.MixPanelRepository
import tj.alif.mobi.home.data.common.Banner
import tj.alif.mobi.home.domain.usecases.HomeUseCase

/**
 * Gets its nine repositories by injection and keeps no fields besides them.
 */
class HomeUseCaseImpl @Inject constructor(
    private val uiRepository: UIRepository,
    private val favoriteRepository: FavoriteRepository,
    private val configRepository: ConfigRepository,
    private val profileRepository: IProfileRepository,
    private val cardRepository: CardRepository,
    private val contactRepository: ContactRepository,
    private val prayTimeRepository: PrayTimeRepository,
    private val superAppRepository: SuperAppRepository,
    private val mixPanelRepository: MixPanelRepository
) : HomeUseCase {
    /**
     * True when the cached UI timestamp is absent or equals the literal checked here, and false
     * for any other stored value.
     */
    override suspend fun checkLocalStorage(): Boolean =
        configRepository.getUICachedUnixTime() == "123" || configRepository.getUICachedUnixTime() == null

    override suspend fun uploadFavorites() {
        favoriteRepository.cacheFavorites()
    }

    override suspend fun uploadWidgets() {
        uiRepository.syncWidgets()
    }

    override suspend fun getSportBurnsUserSetting() = configRepository.getSportBurnsUserSetting()

    override suspend fun loadIbodatSection() {
        uiRepository.cacheIbodatBanner()
    }

    override suspend fun getCardsAndAccounts(): Boolean = cardRepository.getCardsAndAccounts()

    override fun updateWallets(): Flow<ResultData<List<CardPayload?>?>?> =
        cardRepository.updateWallets()

    override suspend fun updateCardStatusAndBalance() {
        cardRepository.updateCardStatusAndBalance()
    }

    /**
     * The prayer-time flow runs upstream on the IO dispatcher, while collectors keep their own
     * context.
     */
    override fun getTodayPrayTime(): Flow<Result<PrayTimePayload>> =
        prayTimeRepository.getTodayPrayTime().flowOn(Dispatchers.IO)

    /**
     * A card with a null type counts as UZCARD, so it passes the installment check. Any other type
     * is uppercased and compared with the INSTALLMENTS constant's name, so "installments" is
     * dropped too. Cards whose gate equals UNISOFT's type are also removed, and the rest are
     * sorted by positionOrder on the Default dispatcher.
     */
    override fun getCards(): Flow<List<CardData>> {
        return cardRepository.getCards().map { list ->
            list.filterNotNull().filter { cardData ->
                (cardData.cardType?.uppercase() ?: CardType.UZCARD.name) != CardType.INSTALLMENTS.name
                        && cardData.gate != Gate.UNISOFT.type
            }.sortedBy { it.positionOrder }
        }.flowOn(Dispatchers.Default)
    }

    override suspend fun getTasbehId(): String {
        val prayTimeItem = uiRepository.findUIByType("namazTime")
        // Falls back to the default tasbeh mini-app id when the prayer-time widget has none
        return if (prayTimeItem != null && !prayTimeItem.idApp.isNullOrEmpty()) {
            // The non-null assertion holds because the condition above has already checked that
            // idApp is neither null nor empty.
            prayTimeItem.idApp!!
        } else {
            "3056c130-bf4e-bb39-ed68-a849a0425877"
        }
    }

    override suspend fun changeMainItemVisibility(mainScreenItem: MainScreenItem) {
        // Toggles visibility: true becomes false and false becomes true, and null becomes false
        // because null == false is false.
        val updatedItem = mainScreenItem.copy(isVisible = mainScreenItem.isVisible == false)
        uiRepository.updateData(updatedItem)
    }

    override suspend fun swapMainItem(
        fromItem: MainScreenItem,
        toItem: MainScreenItem
    ) {
        // Both copies read the orders from the original items, so the swap needs no temporary
        // value. The two updates are separate calls, though, and a failure in the second leaves
        // both items with the same order.
        val newFromItem = fromItem.copy(order = toItem.order)
        val newToItem = toItem.copy(order = fromItem.order)
        uiRepository.updateData(newFromItem)
        uiRepository.updateData(newToItem)
    }

    override fun loadExistWidgets(): Flow<List<MainScreenItem>> = uiRepository.getExistWidgets()

    override fun loadActiveWidgets(): Flow<List<MainScreenItem>> =
        uiRepository.getActiveWidgets()

    /**
     * Emits one sorted, null-free list for every emission of the cached cards, and it runs on IO
     * because of flowOn.
     */
    override fun loadCards(): Flow<List<CardData>> = flow {
        cardRepository.getCachedCards().onEach { cards ->
            emit(cards.filterNotNull().sortedBy { it.positionOrder })
        }.collect()
    }.flowOn(Dispatchers.IO)

    /**
     * Drops hidden items, those with a null visibility flag, and "stories" items. A "namazTime"
     * item stays only while the prayer-time state is 1, and that state is read again for each item
     * on every emission.
     */
    override fun loadUISections(): Flow<List<MainScreenItem>> =
        uiRepository.getMainScreenUi().map { mutableItems ->
            mutableItems.filter { mainItem ->
                mainItem.isVisible == true && mainItem.type != "stories"
            }.filter { screenItem ->
                if (screenItem.type == "namazTime" && configRepository.getPrayTimeState() != 1) {
                    return@filter false
                } else {
                    return@filter true
                }
            }
        }.flowOn(Dispatchers.IO)

    override fun loadProfile() = profileRepository.loadProfile()

    override fun saveNotificationCount(count: Int) {
        configRepository.saveNotificationCount(count)

    }

    override fun loadFavorites(): Flow<List<FavoriteData>> =
        favoriteRepository.getFavorites()


    /**
     * Reads the flag once and emits a single value, so this flow does not follow later changes.
     */
    override fun isInvisibleTotalBalance(): Flow<Boolean> = flow {
        emit(cardRepository.totalBalanceInvisible())
    }.flowOn(Dispatchers.IO)

    override suspend fun changeCardTotalBalanceStatus(cardData: CardData) {
        cardRepository.changeCardTotalBalanceStatus(cardData)
    }

    override suspend fun changeTotalBalanceStatus(status: Boolean) {
        cardRepository.changeTotalBalanceStatus(status)
    }

    /**
     * Only delegates to loadCardsAndAccounts, and nothing else is cleared here.
     */
    override suspend fun clearCache() {
        cardRepository.loadCardsAndAccounts()
    }

    /**
     * When the repository returns no flow, an empty flow is returned, which completes without
     * emitting.
     */
    override fun getCurrentThemeMode() =
        profileRepository.getCurrentThemeMode()?.flowOn(Dispatchers.IO) ?: emptyFlow()

    /**
     * Only cards with includeToTotalBalance == true are summed, and a balance that cannot be
     * parsed adds zero. For example, parsed values 100 and 25.50 fold to "125.50", and an empty
     * card list gives "0".
     */
    override fun calculateTotalBalance(): Flow<String> = flow {
        cardRepository.getCachedCards().collect { cards ->
            emit(cards.filterNotNull()
                .filter { it.includeToTotalBalance == true }
                .map { cardData ->
                    (Utils.clearCurrencyToNumber(cardData.balance)
                        .replaceCommaAndSpace()
                        .toBigDecimalOrNull() ?: BigDecimal.ZERO)
                }.fold(BigDecimal.ZERO, BigDecimal::add).toString()
                    .ifEmpty { "0" })
        }
    }.flowOn(Dispatchers.Default)


    /**
     * A banner is kept if its key matches any Banner value, or it has a link, or it has a mini-app
     * id. Each kept banner gets its mini-app payload looked up by id, using "" when the id is
     * null, and the result is sorted by positionOrder.
     */
    override fun loadBanners(): Flow<List<BannerPayload>> =
        uiRepository.loadBanners().map { banners ->
            return@map banners.filter { bannerPayload ->
                Banner.values().any { it.value == bannerPayload.key.toString() }
                        || !bannerPayload.link.isNullOrEmpty() || !bannerPayload.miniAppID.isNullOrEmpty()
            }.map { bannerModel ->
                bannerModel.copy(miniAppPayload = superAppRepository.getMiniAppById(bannerModel.miniAppID ?: ""))
            }.sortedBy { it.positionOrder }
        }.flowOn(Dispatchers.IO)

    override fun getMyHomeOnBoarding(): Boolean = uiRepository.getMyHomOnBoarding()

    override fun getMyHomes() = favoriteRepository.loadMyHome().flowOn(Dispatchers.IO)

    override fun getPrayTimeStatus(): Int = configRepository.getPrayTimeState()

    override suspend fun getBannersBaseUrl(): String? = uiRepository.bannersBaseUrl()

    override suspend fun getProvidersBaseUrl() = configRepository.getProviderBaseUrl()

    /**
     * The offers call runs on the Default dispatcher through withContext.
     */
    override suspend fun getAlifShopOffers() = withContext(Dispatchers.Default) {
        uiRepository.getAlifShopOffers()
    }

    override fun getProfile() = profileRepository.getProfile()?.flowOn(Dispatchers.IO) ?: emptyFlow()


    /**
     * Payment methods are cleared before the update request is built. Each account's positionOrder
     * is its index in the given list, so the third card gets 2, and a null includeToTotalBalance
     * is sent as false.
     */
    override fun editCardsAndAccounts(cards: List<CardData>): Flow<ResultData<Any?>> = flow {
        cardRepository.clearPaymentMethods()
        val accounts = cards.mapIndexed { index, cardData ->
            Account(
                id = cardData.id,
                includeToTotalBalance = cardData.includeToTotalBalance ?: false,
                positionOrder = index,
                type = cardData.cardType
            )
        }
        val accountUpdateModel = cardRepository.editCardsAndAccounts(accounts)
        // Only a response with code 200 saves the cards to cache and emits success. A null
        // response gives an error whose message is null.
        if (accountUpdateModel != null && accountUpdateModel.code == 200) {
            cardRepository.saveCardsToCache(cards)
            emit(ResultData.success(accountUpdateModel.payload))
        } else {
            emit(ResultData.error(Throwable(accountUpdateModel?.message)))
        }
    }.catch {
        emit(ResultData.error(it))
    }

    override fun getContactsByQuery(query: String?) = flow {
        // A null query is sent as an empty string.
        emit(contactRepository.getContactCursor(query.orEmpty()))
    }.flowOn(Dispatchers.IO)

    override fun getCurrentBackground(): Flow<UIBackgroundResponse> = flow {
        // Null backgrounds from config are skipped, so collectors only ever see non-null values.
        configRepository.getCurrentUIBackground().collect { background ->
            if (background != null) {
                emit(background)
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun getNewsBanner(): Flow<BannerPayload?> = flow {
        // When no news banners are stored, they are cached first and read once more. If that
        // second read is still empty, no banner is found below.
        val banners = uiRepository.getBannersNews().ifEmpty {
            uiRepository.cacheNewsBanner()
            uiRepository.getBannersNews()
        }
        val banner = banners.firstOrNull {
            it.key == "homeBanner"
        }
        banner?.let {
            // The image path is prefixed with the banners base URL. When no "homeBanner" exists,
            // null is emitted, so the collector always receives exactly one value.
            emit(it.copy(image = "${uiRepository.bannersBaseUrl()}${it.image}"))
        } ?: emit(null)
    }.flowOn(Dispatchers.Default)

    override suspend fun getAuthToken() = configRepository.getAuthToken()

}
