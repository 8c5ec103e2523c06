/*
 * Compose screen where the user adds an optional tip to a Salom amount read from params["amount"],
 * confirms it in a bottom sheet and is then sent to a success page. All state comes from
 * TipsInSalomViewModel.uiState. A one-time effect requests the amount limit, and the slider writes
 * feePosition back. The two buttons open the confirmation sheet with or without tips, and
 * confirming calls payment. The when block then shows progress, an error, or builds the receipt
 * bundle and dispatches navigation.
 */
package tj.alif.mobi.salom.presentation.screens.tipsinsalom

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButtonCancel
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.text_fields.InputWithSlider
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.ConfirmSalomBottomSheet
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.viewmodels.TipsInSalomViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TipsInSalomScreen(
    navHostController: NavHostController,
    params: JSONObject,
    condition: ConditionMain,
    model: TipsInSalomViewModel = hiltViewModel(),
    navDispatcher: (SalomNavigationIntent) -> Unit
) {
    // Reading .value on the collected state makes this composable recompose whenever the view
    // model emits a new state.
    val uiState = model.uiState.collectAsState().value
    val context = LocalContext.current
    // A constant key runs this once per entry into composition, so recompositions caused by slider
    // moves do not request the limit again.
    LaunchedEffect(key1 = true) {
        val padrasumAmount = Utils.diramToSomoni2(params.get("amount").toString())
        model.getAmountLimit(padrasumAmount.toFloat())
    }
    // This sheet is drawn on top of the when dialogs and the main column, because it sits outside
    // the when block.
    if (uiState.showConfirmBottomSheet) {
        val confirmationData = mutableListOf<PaymentConfirmationData>().apply {
            add(PaymentConfirmationData(label = stringResource(R.string.date_of_maturity), value = Utils.plusDate(condition.duration)))
            add(PaymentConfirmationData(label = stringResource(R.string.commission), value = "${condition.clientCommission}%"))
            // The tip is rounded to whole units before it is added, so the sheet shows the same
            // value as the slider label. For example, amount "100.00" with feePosition 12.6 gives
            // 100.0 + 13 = "113.0".
            var totalAmount = Utils.diramToSomoni2(params.get("amount").toString())
            if (uiState.withTips) {
               add(PaymentConfirmationData(label = stringResource(R.string.tips_fee_amount_history), value = "${uiState.feePosition.roundToInt()} ${stringResource(R.string.currency_tjs)}"))
                totalAmount = (totalAmount.toFloat() + uiState.feePosition.roundToInt()).toString()
            }
            add(PaymentConfirmationData(label = stringResource(R.string.repayment_amount), value = "${Utils.removeTailZeros(totalAmount).replace(".", ",")} ${Utils.getCurrencySign(context, SettingsHelper.walletCurrency)}"))
        }
        // Confirming hides the sheet first and keeps the current withTips flag, then starts
        // payment with the raw params. Cancelling only hides the sheet.
        ConfirmSalomBottomSheet(
            amount = Utils.removeTailZeros(Utils.diramToSomoni2(params.get("amount").toString())),
            data = confirmationData,
            confirmClicked = {
                model.showConfirmBottomSheet(false, uiState.withTips)
                model.payment(params)
            },
            cancelClick = {
                model.showConfirmBottomSheet(false, uiState.withTips)
            }
        )
    }
    when {
        uiState.loading -> {
            ShowProgressDialog()
        }

        uiState.errorMessage.isNotEmpty() -> {
            InfoDialog(
                title = "",
                description = uiState.errorMessage,
                confirmBtnText = stringResource(id = R.string.got_it),
                onDismissRequest = {
                    model.setDefault()
                }
                )
        }

        uiState.success -> {
            val paymentConfirmModel = PaymentConfirmModel()
            // This receipt list is built fresh on each recomposition of the success branch. Its
            // order (total, commission, tip, duration, date) is the order the success page
            // receives.
            val model = mutableListOf<PaymentConfirmationData> ()
            var totalAmount = Utils.diramToSomoni2(params.get("amount").toString())
            if (uiState.withTips) {
                totalAmount = (totalAmount.toFloat() + uiState.feePosition.roundToInt()).toString()
            }
            val commission  = condition.clientCommission
            // Commission is the amount times the percentage, divided by 100 with two decimals and
            // HALF_UP, then passed through removeTailZeros. For example, amount 100.00 at 2.5%
            // gives 2.50.
            val commissionInSomoni = Utils.removeTailZeros(Utils.diramToSomoni2(params.get("amount").toString()).toBigDecimal().multiply(commission.toString().toBigDecimal()).divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString())
            val commissionString = "$commission%($commissionInSomoni${Utils.getCurrencySign(context, SettingsHelper.walletCurrency)})"
            model.add(PaymentConfirmationData(label = stringResource(R.string.repayment_amount), value = "${Utils.removeTailZeros(totalAmount).replace(".", ",")}${Utils.getCurrencySign(context, SettingsHelper.walletCurrency)}"))
            model.add(PaymentConfirmationData(label = stringResource(R.string.commission), value = commissionString))
            if (uiState.withTips) {
                model.add(PaymentConfirmationData(label = stringResource(R.string.tips_fee_amount_history), value = "${uiState.feePosition.roundToInt()} ${stringResource(R.string.currency_tjs)}"))
            }
            model.add(PaymentConfirmationData(label = stringResource(R.string.salom_duration), value = "${condition.duration} ${setConditionsText(condition)}"))
            // The receipt time is the device's current time, formatted when this branch composes.
            model.add(PaymentConfirmationData(label = stringResource(R.string.data), value = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())))
            paymentConfirmModel.status = TransactionStatus.Salom
            // Here the amount is the converted original amount without the tip, while the receipt
            // rows above carry the tipped total.
            paymentConfirmModel.amount = Utils.diramToSomoni2(params["amount"].toString())
            paymentConfirmModel.data = ArrayList(model)
            val bundle = bundleOf("paymentConfirmModel" to paymentConfirmModel)
            // The effect dispatches the success navigation once while this branch stays composed,
            // so recompositions do not navigate repeatedly.
            LaunchedEffect(key1 = true) {
                navDispatcher(SalomNavigationIntent.NavigateSuccessPageFragment(bundle))
            }
        }
    }
    Column {
        CustomTopAppBar(
            title = stringResource(R.string.credits_detail_interest_tips_title),
            elevation = 0.dp,
            onBackClicked = {
                navHostController.navigateUp()
            }
        )
        // The slider appears only after the view model sets amountLimit, and that value becomes
        // its value range.
        uiState.amountLimit?.let {
            InputWithSlider(
                modifier = Modifier,
                labelLeft = stringResource(R.string.amount_title),
                labelRight = "",
                textValue = TextFieldValue(
                    stringResource(
                        R.string.history_payment_somoni_short,
                        model.uiState.value.feePosition.roundToInt().toString()
                    )
                ),
                textChanged = {},
                sliderValue = uiState.feePosition,
                sliderOnValueChange = {
                    model.setPosition(it)
                },
                sliderSteps = uiState.step,
                sliderValueRange = it,
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = AlifTheme.colors.surface400,
                elevation = 0.dp
            ) {

            }
            // weight(1f) gives this spacer the height the column leaves over, which places both
            // buttons after the card.
            Spacer(modifier = Modifier.weight(1f))
            DefaultButtonCancel(
                text = stringResource(id = R.string.tips_fee_btn),
            ) {
                // The tips button opens the sheet with withTips = true, so the sheet and the
                // success receipt include the rounded feePosition.
                model.showConfirmBottomSheet(true, withTips = true)
            }
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            DefaultButtonCancel(
                text = stringResource(id = R.string.tips_fee_dont_want),
            ) {
                // This call omits withTips, so the flag comes from the view model's default
                // parameter.
                model.showConfirmBottomSheet(true)
            }
        }
    }
}

@Composable
fun setConditionsText(conditions: ConditionMain): String {
    // Only the exact string "in_days" selects the days suffix, and any other durationType,
    // including an unknown one, gets the short month suffix.
    return if (conditions.durationType == "in_days")
        stringResource(R.string.salom_conditions_in_days)
    else
        stringResource(R.string.salom_conditions_in_month_short)
}

/**
 * A stateless block that shows the tip question and its answer, centred, with the answer taking
 * the full width below it.
 */
internal val tipsFeeLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.tips_fee_question),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2
        )

        Text(
            text = stringResource(id = R.string.tips_fee_answer),
            modifier = Modifier
                .padding(
                    top = 16.dp
                )
                .fillMaxWidth(),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
    }
}
