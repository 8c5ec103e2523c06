/*
 * Defines the payment navigation graph for the compose-destinations library: the graph's own
 * route, the destination opened first, and a lookup table from each destination's route string to
 * its spec. The table is built once, when the object is initialized, by listing the screens,
 * bottom sheets and dialogs and keying each one by its route. A destination left out of that list
 * cannot be resolved by route within this graph, even if it is declared elsewhere.
 */
package tj.alif.mobi.uz.payment.presentation

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import tj.alif.mobi.uz.payment.presentation.destinations.AddFavoritePaymentDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.AddToFavoriteScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.CashBackErrorDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.CashBackPendingDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.ConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.MyIdScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.OfferProviderBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.OfferProviderSuccessDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentAccountScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentAmountScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentConditionScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentInstallmentIdenBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMainScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMyIdDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentOtpScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentTypedDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.RakhmatScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.StartPaymentScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.SubProviderScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.TopPaymentScreenDestination

/**
 * As a Kotlin object, its properties are initialized once, in declaration order, on first access.
 */
object PaymentNavGraph : NavGraphSpec{
    /**
     * This is the route of the graph itself, separate from the routes of the destinations inside
     * it.
     */
    override val route: String = "payment"

    /**
     * This property must stay declared above destinationsByRoute, because that initializer reads
     * startRoute. If it were declared later, it would still be null at that point and the cast in
     * the list would fail during initialization.
     */
    override val startRoute: Route = StartPaymentScreenDestination

    /**
     * associateBy keeps the last element for a duplicate key, so if two of the 26 listed specs
     * shared a route, only the later one would stay reachable. startRoute is typed as Route, so it
     * is cast to PaymentTypedDestination to fit the list's destination type.
     * StartPaymentScreenDestination must therefore implement that type, or object initialization
     * throws ClassCastException.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(
        AddFavoritePaymentDialogDestination,
        AddToFavoriteScreenDestination,
        ConfirmBottomSheetDestination,
        OfferProviderBottomSheetDestination,
        PaymentInstallmentIdenBottomSheetDestination,
        PaymentMethodBottomSheetDestination,
        PrefixBottomSheetDestination,
        RakhmatConfirmBottomSheetDestination,
        CashBackErrorDialogDestination,
        CashBackPendingDialogDestination,
        ErrorDialogDestination,
        OfferProviderSuccessDialogDestination,
        PaymentMyIdDialogDestination,
        PaymentMainScreenDestination,
        startRoute as PaymentTypedDestination<*>,
        PaymentConditionScreenDestination,
        MyIdScreenDestination,
        PaymentOtpScreenDestination,
        PaymentAccountScreenDestination,
        PaymentAmountScreenDestination,
        PaymentScreenDestination,
        RakhmatResultScreenDestination,
        RakhmatScreenDestination,
        SubProviderScreenDestination,
        PaymentResultScreenDestination,
        TopPaymentScreenDestination
    ).associateBy { it.route }
}
