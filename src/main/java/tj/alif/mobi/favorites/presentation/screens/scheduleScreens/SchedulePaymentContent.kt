/*
 * Renders the scheduled auto-payment form as one scrollable column, with a full-screen loader and
 * an error dialog composed alongside it when the state asks for them. Values come from two places:
 * the immutable screenState snapshot, and view-model flows read through collectAsState, so a
 * change in either recomposes the affected field. User actions go to the view model through helper
 * objects that each take the viewModel. The amount field is added only when fromHome is true.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.enums.PaymentMethodTypes
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShowScreenLoader
import tj.alif.mobi.core.ui.components.banners.InfoBanner
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.selectionControls.SwitchItem
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.favorites.presentation.model.uiState.ScheduleAutoPaymentState
import tj.alif.paymentmethods.presentation.components.PaymentMethods

/** What the schedule screen's content reads: its state, its view model, whether it was opened from home, and the context. */
internal class SchedulePaymentContent(
    val screenState: ScheduleAutoPaymentState,
    val viewModel: ScheduleAutoPaymentViewModel,
    val fromHome: Boolean,
    val context: Context,
)

/** * Стандартный контент экрана
 */
@Composable
internal operator fun SchedulePaymentContent.invoke(paddingValues: PaddingValues) {
    /**
     * The loader is drawn in addition to the form, not instead of it, so the column below is still
     * composed while loading.
     */
    if (screenState.loaderState == LoaderState.LOADING) {
        ShowScreenLoader()
    }

    // Диалог ошибки
    if (screenState.showErrorAlert) {
        // The dialog stays as long as showErrorAlert is true, and its text is taken from
        // alertMessage.
        InfoDialog(
            title = stringResource(id = R.string.error),
            description = screenState.alertMessage,
            confirmBtnText = stringResource(id = R.string.got_it),
            onDismissRequest = SchedulePayment10Lambda3_1(viewModel)
        )
    }

    /**
     * Modifier order matters here. The horizontal padding sits outside the scroll, while
     * paddingValues comes after verticalScroll. That puts the scaffold insets inside the
     * scrollable content, so they scroll with the fields.
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .verticalScroll(rememberScrollState())
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // With spacedBy(32.dp), this 1dp spacer gives the first input a 33dp top gap.
        Spacer(modifier = Modifier.height(1.dp))

        // название
        InputPrimary(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.service_title),
            textValue = viewModel.name.collectAsState().value,
            textChanged = SchedulePayment10Lambda3_2_1(viewModel),
            hasFocused = {},
            endIconClicked = SchedulePayment10Lambda3_2_2,
            readOnly = false
        )

        //Сумма автоплатежа. Показываем поле ТОЛЬКО для главного экрана ("Главная")
        if (fromHome == true) {
            // With no provider, or no currency on it, an empty code is passed to getCurrencySign.
            val currency = screenState.provider?.currency ?: ""
            val amountCurrencySign = UiUtils.getCurrencySign(currency)
            // Validation status comes from a view-model flow, while the text itself comes from
            // screenState.amountField, so the two can update separately.
            val sumResponseData = UiUtils.getInputSumResponseData(
                input = viewModel.amountFieldStatus.collectAsState().value
            )
            // Typing, focus and clearing are each routed to the view model through a separate
            // object.
            InputPrimarySum(
                sumResponseData = sumResponseData,
                textValue = screenState.amountField,
                textChanged = ScheduleAmountChangedListener(viewModel),
                inputFocused = AmountFocusListener(viewModel),
                label = stringResource(R.string.amount_title),
                currency = amountCurrencySign,
                clearTextClicked = ClearScheduleAmountAction(viewModel)
            )
        }

        // This field is read-only. Its text is the view model's regularity value resolved to a
        // string with the screen's context, so typed changes are dropped. Focus and the trailing
        // icon hand control to the view model.
        InputPrimary(
            label = stringResource(R.string.autopayments_regularity),
            textValue = viewModel.regularity
                .collectAsState().value
                .asString(context),
            textChanged = IgnoredStringCallback,
            endIconClicked = OpenRegularitySheetAction(viewModel),
            readOnly = true,
            hasFocus = screenState.regularityInputHasFocus,
            hasFocused = OpenRegularityOnFocusListener(viewModel),
            trailingIcon = R.drawable.ic_arrow_down,
            responseData = InputResponseData()
        )

        // The nested column has no spacing, so the warning text sits directly under the date field
        // instead of 32dp away.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both the calendar icon and gaining focus open the date dialog. hasFocused(true)
            // calls OpenDialogAction, while hasFocused(false) does nothing, so moving focus away
            // opens nothing.
            InputPrimary(
                label = stringResource(R.string.autopayments_next_payment_day),
                textValue = viewModel.prettyDate.value,
                readOnly = true,
                textChanged = EmptyTextChangedListener,
                endIconClicked = OpenDialogAction(viewModel),
                hasFocused = { if (it) OpenDialogAction(viewModel)() },
                trailingIcon = R.drawable.ic_calendar_end_icon,
                responseData = InputResponseData()
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(R.string.autopayments_warning_date_text),
                style = AlifTheme.typography.body3,
                color = AlifTheme.colors.basic300
            )

        }

        // The time field is read-only, and its focus is driven by screenState.timeInputHasFocus
        // rather than by the field itself.
        InputPrimary(
            modifier = Modifier,
            label = stringResource(R.string.autopayments_time),
            textValue = viewModel.time.collectAsState().value,
            textChanged = SchedulePayment10Lambda3_2_10,
            endIconClicked = SchedulePayment10Lambda3_2_12(viewModel),
            hasFocus = screenState.timeInputHasFocus,
            readOnly = true,
            hasFocused = SchedulePayment10Lambda3_2_11(viewModel),
            trailingIcon = R.drawable.ic_history_green,
            responseData = InputResponseData()
        )

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Payment choices are limited to the wallet and card enum entries, which are passed by
            // name.
            PaymentMethods(
                includedPaymentMethods = listOf(
                    PaymentMethodTypes.wallet.name,
                    PaymentMethodTypes.card.name
                ),
                selectedMethod = SchedulePayment10Lambda3_2_13_1(viewModel),
                addCardClicked = SchedulePayment10Lambda3_2_13_2
            )

            // The switch reads switchState.value directly, and toggles are sent to the view model.
            SwitchItem(
                modifier = Modifier,
                title = stringResource(R.string.auto_payments_warning_withdrawal),
                isChecked = viewModel.switchState.value,
                onCheckedChange = SchedulePayment10Lambda3_2_13_3(viewModel)
            )

        }
        // The banner is the last item in the column, so it is reached by scrolling past every
        // field.
        InfoBanner(
            info = stringResource(R.string.auto_payments_warning_inform_text)
        )
    }

}
