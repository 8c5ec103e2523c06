/*
 * Models each navigation request the favourites and auto-payment screens can raise as one sealed
 * hierarchy, so a Kotlin when over AutoPaymentNavIntent can be checked for exhaustiveness. Most
 * variants are data classes that carry a NavTarget, preset by default, naming the destination,
 * plus the arguments that destination needs, such as an id, amount or provider fields. Several
 * variants share a target and differ only in their arguments or in the isFav flag. Default is a
 * fieldless singleton, and NavigateToFavoritesMain is the only data class without a navType.
 */
package tj.alif.mobi.favorites.presentation.navigation

import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData

sealed class AutoPaymentNavIntent {

    data class ScheduleAutoPayment(
        val navType: NavTarget = NavTarget.ScheduleAutoPayment,
        val id: Int,
        val amount: String,
        val fieldList : List<ProviderFieldsModel>,
    ) : AutoPaymentNavIntent()

    data class FavoritesMainScreen(
        val navType: NavTarget = NavTarget.FavoritesMainScreen,
        val showAddBottomSheet: Boolean = false
    ) : AutoPaymentNavIntent()

    data class AddToFavorite(
        val navType: NavTarget = NavTarget.AddToFavorite,
        val id: Int,
        val ownMobile: Boolean = false
    ) : AutoPaymentNavIntent()

    data class AddDepositToFavorite(
        val navType: NavTarget = NavTarget.AddDepositToFavoriteScreen,
        val id: Int,
    ) : AutoPaymentNavIntent()

    data class DepositStatusScreen(
        val navType: NavTarget = NavTarget.DepositStatusScreen,
        val id: Int,
    ) : AutoPaymentNavIntent()

    /**
     * The default target is ReScheduleAutoPayment, and the whole AutoPaymentUiData travels with it
     * rather than just an id.
     */
    data class NavigateToFavorite(
        val navType: NavTarget = NavTarget.ReScheduleAutoPayment,
        val autopayment: AutoPaymentUiData
    ) : AutoPaymentNavIntent()

    /**
     * Shares the ProviderChecker target with ProviderChecker and FavoriteProviderChecker but
     * carries no id; isFav defaults to true.
     */
    data class FavoriteCreditChecker(
        val navType: NavTarget = NavTarget.ProviderChecker,
        val isFav: Boolean = true,
    ) : AutoPaymentNavIntent()

    /**
     * Points at the same DepositStatusScreen target as DepositStatusScreen, without an id and with
     * isFav true by default.
     */
    data class FavoriteDepositStatusChecker(
        val navType: NavTarget = NavTarget.DepositStatusScreen,
        val isFav: Boolean = true,
    ) : AutoPaymentNavIntent()

    data class FavoriteProviderChecker(
        val navType: NavTarget = NavTarget.ProviderChecker,
        val id: Int,
        val isFav: Boolean = true,
    ) : AutoPaymentNavIntent()

    /**
     * navType has no default here, so every caller must choose the destination to open for the
     * given id.
     */
    data class CreditsStatusScreen(
        val navType: NavTarget,
        val id: Int,
    ) : AutoPaymentNavIntent()

    data class NavigateToInfoAutoPayment(
        val navType: NavTarget = NavTarget.NavigateToInfoAutoPayment
    ) : AutoPaymentNavIntent()

    data class NavigateUp(
        val navType: NavTarget = NavTarget.NavigateUp
    ) : AutoPaymentNavIntent()

    data class ReScheduleAutoPayment(
        val navType: NavTarget = NavTarget.ReScheduleAutoPayment,
        val id: Int,
    ) : AutoPaymentNavIntent()

    /**
     * id falls back to 0 when the caller passes none, while title must always be supplied.
     */
    data class NavigateToAddFavorite(
        val navType: NavTarget = NavTarget.AddToFavoriteProviders,
        val id: Int = 0,
        val title: String
    ) : AutoPaymentNavIntent()

    data class Provider(
        val navType: NavTarget = NavTarget.Provider,
        val id: Int = 0,
        val title: String
    ) : AutoPaymentNavIntent()

    /**
     * Only navType, action and isFav have defaults; amount, currency, desc, name and status must
     * all be given by the caller.
     */
    data class NavigateToSuccessPage(
        val navType: NavTarget = NavTarget.NavigateToSuccessFragment,
        val amount: String,
        val currency: String,
        val desc: UiText,
        val name: String,
        val status: TransactionStatus,
        val action: String = "",
        val isFav: Boolean = false
    ) : AutoPaymentNavIntent()

    /** Back to the favourites' main screen on one of its tabs ("fav" or "autopayment"). */
    data class NavigateToFavoritesMain(val tab: String) : AutoPaymentNavIntent()

    data class NavigateToFragment(
        val navType: NavTarget = NavTarget.NavigateToFragment,
        val fragment: String
    ) : AutoPaymentNavIntent()

    data class NavigateToCalendar(
        val navType: NavTarget = NavTarget.NavigateToCalendar,
        val date: String
    ) : AutoPaymentNavIntent()

    /**
     * fav is nullable, so this intent can be built with no favourite attached; its target defaults
     * to NavigateToFragment.
     */
    data class NavigateOnFavoriteClicked(
        val navType: NavTarget = NavTarget.NavigateToFragment,
        val fav : FavoriteData?
    ) : AutoPaymentNavIntent()

    /**
     * A single shared instance with no fields and no NavTarget; it is the only variant declared as
     * an object.
     */
    object Default : AutoPaymentNavIntent()

    /**
     * Same default target as FavoriteProviderChecker, but isFav defaults to false here instead of
     * true.
     */
    data class ProviderChecker(
        val navType: NavTarget = NavTarget.ProviderChecker,
        val id: Int,
        val isFav: Boolean = false
    ) : AutoPaymentNavIntent()
}
