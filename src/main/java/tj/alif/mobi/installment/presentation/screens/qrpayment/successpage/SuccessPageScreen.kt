/*
 * Shows the confirmation page after an installment purchase paid by QR: it lists the plan's terms,
 * then the purchased items, then a button that leads back home. SuccessPageScreen connects the
 * view model to the page. It collects the view model's state and its one-off events, and passes
 * its onIntent handler down as a plain callback. SuccessPageView only renders the
 * CreditSuccessPageData it receives and reports the button press through that callback. Navigation
 * therefore happens only when the view model emits NavigateToHome, never straight from the button.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.successpage

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.buttons.CompactOutlineFillWidthBtn
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.data.models.invoice.CreditSuccessPageData
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.utils.navigateWithPopUp

/**
 * Binds SuccessPageView to the view model and turns its navigation events into NavController
 * calls; successData comes from the caller, not from the view model state.
 */
@Composable
internal fun SuccessPageScreen(
    successData: CreditSuccessPageData,
    navController: NavController,
    viewModel: SuccessPageViewModel,
) {
    // The lifecycle is read here so that event collection below can pause when the screen leaves
    // the foreground.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    // collectAsState subscribes to stateFlow and recomposes this function each time a new state is
    // emitted.
    val state = viewModel.stateFlow.collectAsState()

    // Because the key is Unit, the collector starts once when this composable enters the
    // composition and is not restarted on recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(key1 = Unit) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so the screen
        // does not navigate while it is in the background.
        viewModel.successPageEventFlow.flowWithLifecycle(lifecycle).collect { event ->
            when(event) {
                is SuccessPageViewModel.SuccessPageEvent.NavigateToHome -> {
                    // Navigates to the main screen, popping the payment flow and this page above
                    // it, then clears the saved back stack state kept under the success page route.
                    navController.navigateWithPopUp(InstallmentScreens.MainScreen.route, InstallmentScreens.MainScreen.route)
                    // In the Navigation library clearBackStack removes only saved state for that
                    // route; it does not pop entries, so it must follow the navigation call above
                    // rather than replace it.
                    navController.clearBackStack(InstallmentScreens.InvoiceQRPaymentSuccessPage.route)
                }
            }
        }
    }

    // The view gets onIntent as a function reference, so it never holds the view model itself.
    SuccessPageView(
        successData = successData,
        state = state,
        intent = viewModel::onIntent,
    )
}

/**
 * A stateless layout. Every value shown comes from successData or string resources, and user
 * actions leave only through intent.
 */
@Composable
fun SuccessPageView(
    successData: CreditSuccessPageData,
    state: State<SuccessPageState>,
    intent: (SuccessPageViewModel.SuccessPageIntent) -> Unit,
) {
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // onPress hides the keyboard as soon as a finger touches down. onTap fires only after release,
    // and later still because a non-null onDoubleTap makes the detector wait to rule out a second
    // tap.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit, block = remember<suspend PointerInputScope.() -> Unit>(localSoftwareKeyboardController) {
                {
                    // Any tap outside an input hides the keyboard
                    detectTapGestures(
                        onDoubleTap = {},
                        onLongPress = {},
                        onPress = { localSoftwareKeyboardController?.hide() },
                        onTap = { localSoftwareKeyboardController?.hide() },
                    )
                }
            }),
        backgroundColor = AlifTheme.colors.surface500,
    ) { contentPadding ->
        LazyColumn(modifier = Modifier.padding(contentPadding)) {
            // The result header is the first lazy item, so it scrolls away with the rest of the
            // page.
            item {
                SummaryResultHeader()
            }

            item {
                // All six label and value pairs sit in one lazy item, so they are always composed
                // and scrolled as a single block.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, start = 16.dp, end = 16.dp)) {
                    //Duration
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = stringResource(id = R.string.salom_duration),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    // The month count is joined to the localized word, so a durationInstallment of
                    // 6 renders as "6" followed by the months string.
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = "${successData.durationInstallment} ${stringResource(id = R.string.months)}",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    //Next payment date
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = stringResource(id = R.string.nasia_payment_date_last),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    // The string template converts dateNextPaymentFull with toString; no date
                    // formatting happens here.
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = "${successData.dateNextPaymentFull}",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    //Total amount
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = stringResource(id = R.string.salom_conditions_total_amount),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    // The amount is turned into a string before Utils formats it, and the currency
                    // code passed is the enum name "UZS".
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = Utils.diramToSomoni(context = context, diram = "${successData.totalAmount}", currencyCode = Currency.UZS.name),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    //Monthly amount
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = stringResource(id = R.string.salom_label_2),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    // The monthly payment is formatted the same way as the total, with the same
                    // fixed currency code.
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = Utils.diramToSomoni(context = context, diram = "${successData.monthlyPaymentAmount}", currencyCode = Currency.UZS.name),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    //Qr markup
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = stringResource(id = R.string.nasia_qr_markup),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    // The commission is shown as given, with a percent sign appended; a value of 5
                    // renders as "5%".
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = "${successData.commission}%",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    //Payment method
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = stringResource(id = R.string.payment_method),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                    // The payment method is always the fixed resource string, whatever successData
                    // holds.
                    Text(
                        modifier = Modifier.padding(vertical = 4.dp, horizontal = 4.dp),
                        text = stringResource(id = R.string.alif_nasia),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle3
                    )

                    // The trailing spacer leaves 12dp before the purchased items header, just as
                    // between the rows above.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

            //Purchased items
            item {
                // A section title in primary color that introduces the item list.
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .padding(top = 16.dp),
                    text = stringResource(id = R.string.purchased_items),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.button2
                )
            }

            // The index is zero-based, so it is shifted by one: the first item renders as "1.
            // name". An empty invoiceItems list leaves only the header with no entries.
            itemsIndexed(successData.invoiceItems) { index, item ->
                Text(
                    modifier = Modifier.padding(vertical = 4.dp, horizontal = 20.dp),
                    text = "${index+1}. ${item.name}",
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
            }

            //Back to home
            item {
                // An explanatory line placed between the item list and the home button.
                Text(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.nasia_qr_return_text),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
            }

            item {
                // The Box adds outer spacing around the button, 20dp horizontally and 16dp at the
                // bottom, so the button does not touch the list end.
                Box(modifier = Modifier
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    CompactOutlineFillWidthBtn(
                        text = stringResource(id = R.string.nasia_back_to_home_screen)) {
                        // The click only sends the navigateToHome intent. The actual route change
                        // happens in SuccessPageScreen's event collector if the view model answers
                        // with NavigateToHome.
                        intent(SuccessPageViewModel.SuccessPageIntent.navigateToHome)
                    }
                }
            }
        }
    }
}
