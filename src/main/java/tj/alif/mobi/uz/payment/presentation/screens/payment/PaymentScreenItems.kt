/*
 * Turns PaymentScreen's section classes into composable calls. Each LazyItemScope function builds
 * its item object from the current state, the event dispatcher and, where needed, the navigator.
 * It then runs that object's Content inside the item scope through with. A new object is built
 * each time the function recomposes. The top bar and the pay click follow the same pattern of
 * constructing an object and invoking it at once.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentViewModel

// PaymentScreen's pieces, each the item class of this package that draws it: the fields of a provider with several
// (1) or its one account (2), the frequent accounts (3), the amount (4), the cashback with the frequent amounts and
// the provider's answer (5), the payment method (6), the top bar and the pay button's click.

@Composable
internal fun LazyItemScope.PaymentScreenItem1(
    state: State<PaymentUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentIntent) -> Unit
) = with(PaymentFieldsItem(state, navigator, eventDispatcher)) { Content() }

/**
 * The parameter order here differs from the first and sixth items, with the dispatcher before the
 * navigator, so positional calls must follow this order.
 */
@Composable
internal fun LazyItemScope.PaymentScreenItem2(
    state: State<PaymentUiState>,
    eventDispatcher: (PaymentIntent) -> Unit,
    navigator: DestinationsNavigator
) = with(AccountSectionItem(state, eventDispatcher, navigator)) { Content() }

@Composable
internal fun LazyItemScope.PaymentScreenItem3(state: State<PaymentUiState>, eventDispatcher: (PaymentIntent) -> Unit) =
    with(FrequentAccountItem(state, eventDispatcher)) { Content() }

@Composable
internal fun LazyItemScope.PaymentScreenItem4(state: State<PaymentUiState>, eventDispatcher: (PaymentIntent) -> Unit) =
    with(AmountSectionItem(state, eventDispatcher)) { Content() }

@Composable
internal fun LazyItemScope.PaymentScreenItem5(state: State<PaymentUiState>, eventDispatcher: (PaymentIntent) -> Unit) =
    with(CashBackAndAmountItem(state, eventDispatcher)) { Content() }

@Composable
internal fun LazyItemScope.PaymentScreenItem6(
    state: State<PaymentUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentIntent) -> Unit
) = with(PaymentMethodItem(state, navigator, eventDispatcher)) { Content() }

/**
 * rememberUpdatedState turns the plain isCollapsed and state values into State objects that hold
 * the latest values passed in, which is what TopBarContent takes. It must be called from
 * composition, as it is here.
 */
@Composable
internal fun PaymentScreenTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    isCollapsed: Boolean,
    state: PaymentUiState,
    navigator: DestinationsNavigator
) = TopBarContent(scrollBehavior, rememberUpdatedState(isCollapsed), rememberUpdatedState(state), navigator).invoke()

/**
 * This function is not composable, so a click lambda can call it. It builds a PayClickAction from
 * the keyboard controller, focus manager, scope, view model and context, and invokes it once per
 * call.
 */
internal fun onPaymentClick(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope,
    viewModel: PaymentViewModel,
    context: Context
) = PayClickAction(keyboardController, focusManager, coroutineScope, viewModel, context).invoke()
