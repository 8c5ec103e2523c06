/*
 * Lays out the buy-currency form from the BuyCurrencyState and GetExactCurrencyState given at
 * construction, so invoke shows only the states this instance was built with. Inside a Box that
 * fills the padded area, a Column stacks the exact-currency banner, the amount field, a clickable
 * card and the payment summary. A second Box overlays the forward button at the bottom centre. The
 * class keeps no state of its own: amount edits, clearing, the card click and the button press
 * become action objects built from eventDispatcher, and the card and button actions also get
 * openBottomSheet and keyboardController.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.BuyCurrencyState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.GetExactCurrencyState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData
import tj.alif.paymentmethods.presentation.components.PaymentInfoBlock

/**
 * Scaffold body of the buy-currency screen: amount input, account card,
 * payment summary and the forward button pinned to the bottom.
 */
internal class BuyCurrencyContent(
    private val uiState: BuyCurrencyState,
    private val exactCurrencyState: GetExactCurrencyState,
    private val eventDispatcher: (BuyCurrencyIntent) -> Unit,
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController?,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val context: Context,
) {
    /**
     * The opt-in is needed because the clickable Card overload with onClick is experimental in
     * Compose Material.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Both children share this Box, so the button Box can align to BottomCenter and draw over
        // the lower part of the Column.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Only horizontal 16dp gutters apply, so the banner starts directly at the top inset.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp,
                    ),
            ) {
                ExactCurrencyBanner(uiState = uiState, exactCurrencyState = exactCurrencyState)
                Spacer(modifier = Modifier.padding(top = 24.dp))
                // The field shows uiState.amount and sends edits through AmountChangedAction
                // instead of holding text locally.
                InputPrimarySum(
                    textValue = uiState.amount,
                    textChanged = remember(eventDispatcher) {
                        AmountChangedAction(eventDispatcher)
                    },
                    sumResponseData = if (uiState.amount.isNotEmpty())
                        uiState.amountFieldLimitsStatus
                    else
                        InputResponseData(),
                    clearTextClicked = remember(eventDispatcher) {
                        ClearAmountAction(eventDispatcher = eventDispatcher)
                    },
                    label = stringResource(id = R.string.amount_title),
                    currency = uiState.accountWithdrawal?.currency.toString(),
                    inputFocused = EmptyBooleanHandler
                )
                Spacer(modifier = Modifier.padding(top = 14.dp))
                Card(
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = AlifTheme.colors.primary500,
                    elevation = 0.dp,
                    onClick = remember(eventDispatcher, openBottomSheet, keyboardController) {
                        OpenBottomSheetAction(
                            eventDispatcher = eventDispatcher,
                            openBottomSheet = openBottomSheet,
                            keyboardController = keyboardController,
                        )
                    },
                    content = {
                        ComposableSingletonsBuyCurrencyScreenBKt.lambda1()
                    },
                )
                Spacer(modifier = Modifier.padding(top = 24.dp))
                // The summary's total is the typed amount parsed to a double, and the source is
                // the withdrawal account as a payment method.
                PaymentInfoBlock(
                    totalAmount = uiState.amount.amountToDouble(),
                    sourceAccount = uiState.accountWithdrawal?.toPaymentMethod()!!,
                    destinationAccount = PaymentMethodProps(
                        "",
                        "",
                        "",
                        uiState.accountTopUp?.balance.toString(),
                        uiState.accountTopUp?.currency ?: "",
                        false,
                        false,
                        AccountType.DEPOSIT.value,
                        "",
                        Gate.CBS.type,
                        null
                    ),
                    operationType = OperationType.TRANSFER.value,
                )
                // This bottom gap is the last item in the Column, after the summary.
                Spacer(modifier = Modifier.padding(bottom = 15.dp))
            }
            // The 16dp padding on every side keeps the button off the screen edges and the bottom
            // inset.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
            ) {
                DefaultButton(
                    text = stringResource(id = R.string.forward),
                    enabled = uiState.amount.isNotEmpty()
                            && uiState.amount.amountToDouble() >= 1.0
                            && uiState.amountFieldLimitsStatus.status != InputStatus.isError.name,
                    onClick = PaymentInfoConfirmAction(
                        eventDispatcher,
                        paymentInfoBlockData,
                        uiState,
                        context,
                        openBottomSheet,
                        keyboardController
                    )
                )
            }
        }
    }
}
