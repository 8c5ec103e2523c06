package tj.alif.mobi.home.presentation.viewmodels.intents

import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardData

/**
 * Actions sent to the home view model. Objects carry no data; classes carry the arguments the
 * action needs.
 */
sealed interface HomeIntent {
    object UploadFavorites : HomeIntent
    object UploadWidgets : HomeIntent
    object ChangeNotificationState : HomeIntent
    object GetNotificationCount : HomeIntent
    class SwapItemWidget(val fromItem: Int, val toItem: Int) : HomeIntent
    data class SendMixPanelEvent(val type: MixPanelEvents, val action: String, val value: String) :
        HomeIntent
    class DragDropCards(val fromIndex: Int, val toIndex: Int) : HomeIntent
    object OnDragEnd: HomeIntent
    class SaveNotificationCount(val count: Int) : HomeIntent
    class SwipeRefresh(val isRefreshing: Boolean) : HomeIntent
    class ChangeWidget(val mainScreenItem: MainScreenItem) : HomeIntent
    object ClearCache : HomeIntent
    object LoadPrayTime: HomeIntent
    /**
     * Data classes here compare by value, so equal payloads give equal intents.
     */
    data class OpenAddCard(val value: Boolean): HomeIntent
    data class OpenRamadanTime(val value: Boolean): HomeIntent
    data class LoadShopOffers( val id: String): HomeIntent
    data class UpdatePrayTime(val status: Boolean): HomeIntent
    object SwipeRefreshCount: HomeIntent
    object OpenAllFavorites: HomeIntent
    object LoadCards : HomeIntent
    object LoadMyHome: HomeIntent
    object LoadMainUI: HomeIntent
    object OpenPrayTimeSetting: HomeIntent
    object LoadBanner: HomeIntent
    object LoadTestGroup: HomeIntent
    object LoadTopPayments: HomeIntent
    object MoveInstallment: HomeIntent
    object LoadFavorites: HomeIntent
    object UpdateProfile: HomeIntent
    object BalanceStatus: HomeIntent
    data class ChangeStateButton(val value: Boolean): HomeIntent
    object HideSnackbarState: HomeIntent
    /**
     * A data class with a var: its equality and hash change if value is reassigned after creation.
     */
    data class UpdateSnackBarState(var value: Boolean = false): HomeIntent
    object CheckRamadanTime: HomeIntent
    object UpdateCardStatusAndBalance: HomeIntent
    /**
     * These plain classes expose vars set after construction (defaults false, 0, null); as
     * non-data classes, two instances never compare equal.
     */
    class StartShimmer: HomeIntent {
        var isShow: Boolean = false
    }
    class CountRefreshUpdate: HomeIntent {
        var count: Int = 0
    }
    class PhoneNumber: HomeIntent {
        var phone: String? = null
    }
    class ContactQuery: HomeIntent {
        var query: String? = null
    }
    class ChangeTotalBalance(val status: Boolean): HomeIntent
    object CloseModals: HomeIntent
    object ShowCardModal: HomeIntent
    object ShowContactModal: HomeIntent
    object UpdateWallets: HomeIntent
    class ChangeCardTotalBalance: HomeIntent {
        var cardData: CardData? = null
    }
}
