/*
 * Draws the form for adding a deposit to favorites from screen, accounts and field state that is
 * read during composition. A loader is drawn while screen or account data loads, on top of the
 * form rather than in place of it. Once a provider is present, each dynamic field becomes an input
 * whose callbacks are action objects bound to the view model. An amount input, account info or a
 * not-found message, and a payment method picker follow. The class keeps no state of its own:
 * every change goes through the view model.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.alifservices.presentation.model.DepositAccountsState
import tj.alif.mobi.alifservices.presentation.model.DepositStatusState
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.common.enums.PaymentMethodTypes
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.banners.TipsPayment
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.paymentmethods.presentation.components.PaymentMethods

/**
 * Every input arrives as a Compose State, so reading value inside invoke makes the content
 * recompose whenever the holder changes.
 */
class AddDepositeToFavoriteContent(
    private val screenState: State<DepositStatusState>,
    private val accounts: State<DepositAccountsState>,
    private val fields: State<List<FieldState>>,
    private val context: Context,
    private val viewModel: DepositStatusViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) {
    /**
     * The invoke operator lets an instance be called like a composable function, as
     * content(innerPadding).
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // No else branch hides the column below, so the loader and the form are both composed.
        if (screenState.value.loaderState == LoaderState.LOADING || accounts.value.loaderState == LoaderState.LOADING) {
            ShowScreenLoader()
        }

        // Also shows the loader when the separate accountLoader flag is LOADING, so an account
        // lookup blocks the form visually too.
        if (screenState.value.accountLoader == LoaderState.LOADING || accounts.value.loaderState == LoaderState.LOADING){
            ShowScreenLoader()
        }

        // The fixed 16dp padding is applied outside the scaffold's innerPadding, and
        // verticalScroll comes last so the scrolled content sits inside both paddings.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // While provider is null, no fields, amount or payment methods are shown. Inside the
            // block, it is the provider, and its currency is used below.
            screenState.value.provider?.let {

                for (i in fields.value.indices) {
                    // Null title, value and mask become empty strings, so the inputs always get
                    // non-null text.
                    val title: String = fields.value[i].title ?: ""
                    val value: String = fields.value[i].value ?: ""
                    val mask: String = fields.value[i].mask ?: ""
                    // Only the account branch passes this response styling to its input; the other
                    // branch ignores it.
                    val responseFieldColor = UiUtils.getInputResponseData(fields.value[i])

                    // The account field gets a list icon and opens the account picker sheet
                    if (fields.value[i].id == "account"){
                            // The end-icon action gets the field's current value, the coroutine
                            // scope and the bottom sheet state. It is the only place the scope and
                            // sheet state are used.
                            InputPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                label = title,
                                textValue = value,
                                textChanged = FieldTextChangedAction(viewModel, fields.value[i]),
                                hasFocused = FieldFocusChangedAction(viewModel, fields.value[i]),
                                endIconClicked = AmountFieldClickAction(value, scope, viewModel, fields.value[i], modalBottomSheetState),
                                trailingIcon = R.drawable.ic_show_list_burger,
                                responseData = responseFieldColor,
                            )
                    }else{
                        // Other fields use handler-style callbacks. Their end icon clears the
                        // field through FieldClearAction.
                        InputPrimary(
                            modifier = Modifier.fillMaxWidth(),
                            label = title,
                            textValue = value,
                            textChanged = FieldTextChangedHandler(viewModel, fields.value[i]),
                            hasFocused = FieldFocusHandler(viewModel, fields.value[i]),
                            endIconClicked = FieldClearAction(viewModel, fields.value[i]),
                        )
                    }


                }

                val currencySymbol = Utils.getCurrencySign(context, it.currency)
                // collectAsState subscribes this composition to the view model's amount status
                // flow, so a new status recomposes the amount input.
                val amountFieldState = viewModel.amountFieldStatus.collectAsState().value
                val responseFieldColor = UiUtils.getInputSumResponseData(
                    amountFieldState
                )
                // The amount text comes from screenState, while amountFieldStatus only drives the
                // response styling.
                InputPrimarySum(
                    textValue = screenState.value.amountField,
                    textChanged = AmountChangedHandler(viewModel),
                    sumResponseData = responseFieldColor,
                    clearTextClicked = AmountResetAction(viewModel),
                    label = stringResource(R.string.amount_title),
                    currency = currencySymbol,
                    inputFocused = AmountFocusHandler(viewModel),
                )
                // The tips banner appears only when accountInfo has content.
                if (screenState.value.accountInfo.isNotEmpty()) {
                    TipsPayment(payload = screenState.value.accountInfo)
                }
                // The not-found message is shown only while accountNotFound is true.
                if (screenState.value.accountNotFound) {
                    Text(
                        modifier = Modifier.padding(
                            top = 4.dp
                        ),
                        text = screenState.value.accountNotFoundMessage,
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.error
                    )
                }

                // Only wallet and card methods are offered, passed by enum name. Tapping add card
                // runs NoOpAction.
                PaymentMethods(
                    selectedMethod = MethodSelectedHandler(viewModel),
                    addCardClicked = NoOpAction,
                    includedPaymentMethods = listOf(
                        PaymentMethodTypes.wallet.name,
                        PaymentMethodTypes.card.name
                    ))
            }
        }

    }
}
