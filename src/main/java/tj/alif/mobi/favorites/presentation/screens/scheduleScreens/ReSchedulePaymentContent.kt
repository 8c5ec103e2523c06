/*
 * Draws the Compose form for editing an existing scheduled auto payment. Display values come
 * partly from the passed ScheduleAutoPaymentState and partly from values held on
 * ScheduleAutoPaymentViewModel. Every user event goes back to the view model through actions built
 * from it. A screen loader and an error dialog are added when the state asks for them. They sit
 * before a scrollable column of fields: name, amount, regularity, next payment day, time, payment
 * method and a withdrawal switch.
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
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.ShowScreenLoader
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

@Composable
internal fun ReSchedulePaymentContent(
    screenState: ScheduleAutoPaymentState,
    viewModel: ScheduleAutoPaymentViewModel,
    context: Context,
    values: PaddingValues
) {
    // Only LOADING adds the screen loader, and every other loader state adds nothing here. The
    // form below is composed in either case.
    when (screenState.loaderState) {
        LoaderState.LOADING -> ShowScreenLoader()
        else -> {}
    }

    // The dialog is composed while showErrorAlert is true. Dismissal goes to DismissAlertAction on
    // the view model, so it stays until a new state arrives with the flag false.
    if (screenState.showErrorAlert) {
        InfoDialog(
            title = stringResource(id = R.string.error),
            description = screenState.alertMessage,
            confirmBtnText = stringResource(id = R.string.got_it),
            onDismissRequest = DismissAlertAction(viewModel),
        )
    }

    // The horizontal 16dp is applied before the insets from values, and the scroll comes after
    // both, so the scrolling content sits inside both paddings. spacedBy puts 32dp between each
    // pair of children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(values)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With the 32dp spacing, this 1dp spacer puts the name field 33dp below the top of the
        // padded content.
        Spacer(modifier = Modifier.height(1.dp))

        // The name field is the only free-text field that can be edited. Its text is collected
        // from viewModel.name, so each new value recomposes the field.
        InputPrimary(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.service_title),
            textValue = viewModel.name.collectAsState().value,
            textChanged = NameTextChangedAction(viewModel),
            hasFocused = {},
            endIconClicked = ReSchedulePaymentNoOpUnit,
            readOnly = false,
        )

        // The sign is resolved from screenState.currency with the context and passed below as the
        // field's currency.
        val maxValue = Utils.getCurrencySign(context, screenState.currency)

        // The amount text comes from screenState, but its validation status is collected from
        // viewModel.amountFieldStatus and mapped by UiUtils into the field's response data. Edit,
        // focus and clear each have their own action.
        InputPrimarySum(
            textValue = screenState.amountField,
            textChanged = ReSchedulePaymentAmountHandler(viewModel),
            label = stringResource(id = tj.alif.mobi.core.ui.R.string.amount_title),
            sumResponseData = UiUtils.getInputSumResponseData(viewModel.amountFieldStatus.collectAsState().value),
            inputFocused = ReSchedulePaymentFocusHandler(viewModel),
            currency = maxValue,
            clearTextClicked = ReSchedulePaymentClearAmount(viewModel)
        )

        // The field is read-only and typed text is ignored. It shows the collected regularity
        // rendered with the context. Icon clicks and focus changes go to the view model, and the
        // focus flag returns through screenState.regularityInputHasFocus.
        InputPrimary(
            label = stringResource(R.string.autopayments_regularity),
            textValue = viewModel.regularity.collectAsState().value.asString(context),
            textChanged = ReSchedulePaymentIgnoreText,
            endIconClicked = ReSchedulePaymentOpenRegularity(viewModel),
            hasFocused = ReSchedulePaymentRegularityToggle(viewModel),
            hasFocus = screenState.regularityInputHasFocus,
            trailingIcon = R.drawable.ic_arrow_down,
            responseData = InputResponseData(),
            readOnly = true
        )

        // This inner column has no spacing, so the warning text sits directly under the date field
        // instead of 32dp below it.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The dialog opens only when the field gains focus (it is true). Losing focus does
            // nothing, and the trailing icon is a no-op.
            InputPrimary(
                label = stringResource(R.string.autopayments_next_payment_day),
                textValue = viewModel.prettyDate.value,
                textChanged = ReSchedulePaymentIgnoreArg,
                endIconClicked = ReSchedulePaymentNoOpZero,
                trailingIcon = R.drawable.ic_calendar_end_icon,
                responseData = InputResponseData(),
                readOnly = true,
                hasFocused = { if (it) ReSchedulePaymentOpenDialog(viewModel)() }
            )

            Text(
                text = stringResource(R.string.autopayments_warning_date_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
        }


        // The time field works like the regularity field: it is read-only, text changes are
        // dropped, and focus and icon clicks are handled by the view model with its focus flag
        // read from screenState.
        InputPrimary(
            modifier = Modifier,
            label = stringResource(R.string.autopayments_time),
            textValue = viewModel.time.collectAsState().value,
            textChanged = { },
            hasFocus = screenState.timeInputHasFocus,
            trailingIcon = R.drawable.ic_history_green,
            responseData = InputResponseData(),
            readOnly = true,
            hasFocused = TimePickerToggleAction(viewModel),
            endIconClicked = OpenTimePickerAction(viewModel)
        )

        // This column puts 12dp between the payment methods and the switch, tighter than the outer
        // 32dp.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Only wallet and card types are offered, passed by enum name. The selection is
            // reported to the view model, and add-card does nothing here.
            PaymentMethods(
                defaultMethodId = screenState.defaultMethodId,
                includedPaymentMethods = listOf(
                    PaymentMethodTypes.wallet.name,
                    PaymentMethodTypes.card.name,
                ),
                selectedMethod = MethodSelectedAction(viewModel),
                addCardClicked = ReSchedulePaymentNoOpUnit
            )

            // The checked state is read from viewModel.switchState, and toggles go to the switcher
            // action on the view model.
            SwitchItem(
                Modifier,
                null,
                isChecked = viewModel.switchState.value,
                onCheckedChange = ReSchedulePaymentSwitcherHandler(viewModel),
                title = stringResource(R.string.autopayments_warning_withdrawal),
            )
        }
    }
}
