package tj.alif.mobi.home.presentation.viewmodels.uistates

import android.database.Cursor
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.installment.OffersDataPayload
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.provider.ProviderIconsModel
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.model.ui.response.BannerPayload
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

/**
 * Immutable home-screen state in which every default describes a screen that has loaded nothing
 * yet. The one exception is bannerLoading, which starts true so the banner counts as loading
 * before any result arrives. totalBalance, badgeCount and the pray-time fields hold display text
 * rather than numbers, so "0" is already what is shown. copy() is shallow, so contactsCursor is
 * the same Cursor in every copied state, and closing it through one copy closes it for all.
 */
data class HomeUIState(
    val loading: Boolean = false,
    val isDarkMode: Boolean = false,
    val cardsLoading: Boolean = false,
    val myHomeLoading: Boolean = false,
    val favLoading: Boolean = false,
    val prayTimeLoading: Boolean = false,
    val mainUISections: List<MainScreenItem> = emptyList(),
    val firstname: String = "",
    val avatarUrl: String = "",
    val authToken: String = "",
    val badgeCount: String = "",
    val providerBaseUrl: String = "",
    val myPhoneNumber: String = "",
    val profileData: ProfileData? = null,
    val prayTimePayload: PrayTimePayload? = null,
    val scrolledPosition: Int =0,
    val currentUIBackground: UIBackgroundResponse? = null,
    val currentThemeMode: Int = 0,
    val myHomeData: List<FavoriteCategoryPayload> = emptyList(),
    val favorites: List<FavoriteData> = emptyList(),
    val cards: List<CardData> = emptyList(),
    val onlyCards: List<CardData> = emptyList(),
    val topPaymentsIcons: ProviderIconsModel? = null,
    val isCardsEmpty: Boolean = false,
    val totalBalance: String = "0",
    val showCardModal: Boolean = false,
    val isBalanceHidden: Boolean = false,
    val isMyHomeEmpty: Boolean = false,
    val avatarBackgroundColor: Color = Color.Gray,
    val darkBackgroundUrl: String = "",
    val lightBackgroundUrl: String = "",
    val openBottomSheet: Boolean = false,
    val contactsCursor: Cursor? = null,
    val phoneNumber: String = "",
    val swipeRefresh: Boolean = false,
    val startShimmer: Boolean = false,
    val countRefresh: Int = 0,
    val prayTimeTitle: String = "",
    val prayTime: String = "",
    val leftTime: String = "",
    val requisite: UiTransferCategoryModel? = null,
    val activeWidgets: List<MainScreenItem> = emptyList(),
    val existWidgets: List<MainScreenItem> = emptyList(),
    val newsBanner: BannerPayload? = null,
    val bannerLoading: Boolean = true,
    val snackBarState: Boolean = false,
    val showMyHomeOnBoarding: Boolean = false,
    val alifShopOffers: OffersDataPayload? = null,
    val miniAppPayload: MiniAppPayload? = null,
    val alifShopOffersLoading: Boolean = false,
    val paymentRoute: String = "payment_screen",
    val openAddCard: Boolean = false,
    val isShowWelcomePrayTime: Boolean = false,
    val accountExist: Boolean = false,
    val specialDayColor: Color = Color.Gray,
    val needReloadCard: Boolean = false,
    val isNewsBannerClosed: Boolean = false
)
