/*
 * Defines, as one sealed hierarchy, the actions the main screen's handling code can be sent.
 * Singleton objects carry no data, while classes carry the value the handler needs, such as a
 * card, a position or a mini-app payload. Because the interface is sealed, a when over MainIntent
 * can be exhaustive without an else branch, so adding a member makes every such when fail to
 * compile until the new member is handled.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents

import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.feature.tj.main.domain.enums.ServiceNativeEnum

sealed interface MainIntent {
    object UploadWidgets : MainIntent
    object LoadMainUI : MainIntent
    /**
     * This is a plain class, so two instances holding the same MainScreenItem are not equal; only
     * reference identity counts.
     */
    class ChangeWidget(val mainScreenItem: MainScreenItem) : MainIntent
    object LoadActiveWidgets : MainIntent
    object LoadExistWidgets : MainIntent

    object LoadCategories : MainIntent
    object ClearAndLoadCategories : MainIntent
    /**
     * The two Int values are not range-checked here, so a swap of 0 and 5 is built even if only
     * three widgets exist.
     */
    class SwapItemWidget(val fromItem: Int, val toItem: Int) : MainIntent
    object OpenAddCardScreen : MainIntent
    object OpenTransferBetweenAccounts : MainIntent
    class OpenCardDetail(val card: CardData) : MainIntent
    object OnWalletBalanceClicked : MainIntent
    object OpenIdentificationScreen : MainIntent
    object OpenCurrencyConvertor : MainIntent
    object SwipeRefreshCount : MainIntent

    object OpenAllCards : MainIntent
    object OpenAllCategories : MainIntent
    object OpenNotification : MainIntent
    object OpenAllCashBacks : MainIntent
    object OpenPayment : MainIntent
    class OpenCashBack(val storeID: String) : MainIntent
    class OpenStory(val position: Int) : MainIntent
    class ChangeWalletBalanceVisibility(val visible: Boolean) : MainIntent
    /**
     * Both id and title are nullable, so a handler must cope with either one being absent.
     */
    class CategoriesItemClicked(val id: Int?, val title: String?) : MainIntent
    class TransfersItemClicked(val model: UiTransferCategoryModel) : MainIntent
    class SaveNotificationCount(val count: Int) : MainIntent
    class OpenMiniApp(val miniApp: MiniAppPayload) : MainIntent
    class OpenNativeService(val type: ServiceNativeEnum) : MainIntent
    /**
     * This is the only data class here, so its instances compare and hash by their VisaOrder.
     */
    data class NavigateToVisaOrderInfoFragment(val visaOrder: VisaOrder) : MainIntent

    object OpenQR : MainIntent
    object GetWalletBalanceVisibility : MainIntent
    object LoadAppData : MainIntent
    object LoadProfile : MainIntent
    object LoadSubscriptionStatus : MainIntent

    object LoadCardsAndAccountsRemote : MainIntent
    object GetNotificationCount : MainIntent
    object GetProfile : MainIntent

    object GetLocalStories : MainIntent
    object GetLocalTransfersSection : MainIntent

    object LoadRemoteStories : MainIntent
    object LoadTopCashBacks : MainIntent
    object LoadCardOrders : MainIntent
    object GetCardsAndAccounts : MainIntent
    object GetMiniApps : MainIntent
    object SendFirebaseToken : MainIntent
    object LoadCurrentThemeMode : MainIntent
    object LoadCurrentBackground : MainIntent

    object UpdateCardStatusAndBalance : MainIntent
    object UpdateWallets : MainIntent
    object UpdateWalletNumber : MainIntent
    object OpenPhoneConfirmedBottomSheet : MainIntent
    object OpenProfile : MainIntent
    object OpenAddCardBottomSheet : MainIntent
    /**
     * The objects are singletons, so sending the same one twice gives identical values, which
     * equality-based de-duplication would merge.
     */
    object ResetAddCardBottomSheetState : MainIntent
}
