/*
 * Shows the Salom repayment-condition picker by reading the view model's UI state and starting the
 * amount load once on entry. The state decides what appears: a progress dialog, an error dialog,
 * or, after a successful payment, a confirmation bundle handed to the success page. Conditions
 * appear as selectable tiles, and the selected one drives a details box with the commission, the
 * per-month payment or maturity date, any conversion, and the total. The Next button builds a JSON
 * payment request. For provider category 27 it stores that request in the view model and opens a
 * confirm sheet that calls paySalom; for any other category it passes the JSON and the condition
 * to navigate.
 */
package tj.alif.mobi.salom.presentation.screens.salomcondition

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.common.ConditionItem
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.installment.ConditionMain
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.bml.ConditionItem
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.data.remote.getSalomData
import tj.alif.mobi.salom.presentation.components.ConfirmSalomBottomSheet
import tj.alif.mobi.salom.presentation.intents.SalomConditionIntent
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.screens.tipsinsalom.setConditionsText
import tj.alif.mobi.salom.presentation.viewmodels.SalomConditionViewModel

@Composable
fun SalomConditionScreen(
    model: SalomConditionViewModel = hiltViewModel(),
    navigate: (String, ConditionMain) -> Unit,
    navDispatcher: (SalomNavigationIntent) -> Unit,
) {
    // The View-based lookup only works when this composable is hosted inside a navigation fragment
    // hierarchy; otherwise findNavController throws.
    val navController = LocalView.current.findNavController()
    // Reading value from collectAsState makes every new state emission recompose the whole screen,
    // so all the branches below are re-evaluated against the latest state.
    val state = model.uiState.collectAsState().value
    val context = LocalContext.current
    // "#.##" prints at most two fraction digits and drops trailing zeros, using the default
    // locale's separator; for example 105.0 becomes "105" and 33.333 becomes "33.33".
    val df = DecimalFormat("#.##")


    // The constant key means initAmount runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        model.initAmount()
    }

    when {
        // The branches are checked in order, so loading hides any error or success flag, and an
        // error hides success.
        state.loading ->
            ShowProgressDialog()

        state.errorMessage.isNotEmpty() ->
            InfoDialog("", state.errorMessage, stringResource(id = R.string.got_it)) {
                // Dismissing the dialog resets the view model through setDefault, which clears the
                // error that keeps this dialog shown.
                model.setDefault()
            }

        // Builds the receipt rows for the success page from the amount, commission, chosen
        // condition and current time. It then navigates once, because the LaunchedEffect keyed on
        // Unit does not relaunch while this branch stays in composition.
        state.success -> {
            val paymentConfirmModel = PaymentConfirmModel()
            val data = ArrayList<PaymentConfirmationData>()
            val result = state.selectedCondition
            val persent = result?.clientCommission
            val commission =
                Utils.removeTailZeros(state.commission.toString()) + Utils.getCurrencySign(context, SettingsHelper.getWalletCurrency())
            // The displayed amount has tail zeros removed and dots swapped for commas, followed by
            // the wallet currency sign.
            data.add(PaymentConfirmationData(stringResource(id = R.string.payment_amount), "${Utils.removeTailZeros(state.amount).replace(".", ",")}${Utils.getCurrencySign(context, SettingsHelper.getWalletCurrency())}"))
            data.add(PaymentConfirmationData(stringResource(id = R.string.commission), "$persent%($commission)"))
            // The `!!` requires a selected condition whenever success is set; a null here throws
            // even though the commission row above tolerated it.
            data.add(PaymentConfirmationData(stringResource(id = R.string.salom_duration), "${result?.duration} ${setConditionsText(result!!)}"))
            // The timestamp is the moment this branch composes, formatted with the default locale.
            data.add(PaymentConfirmationData(stringResource(id = R.string.data), SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())))
            paymentConfirmModel.status = TransactionStatus.Salom
            paymentConfirmModel.amount = state.amount
            paymentConfirmModel.data = data
            // The receiving fragment reads the model back under the key "paymentConfirmModel", so
            // that key must match on both sides.
            val bundle = bundleOf("paymentConfirmModel" to paymentConfirmModel)
            LaunchedEffect(Unit) {
                navDispatcher(SalomNavigationIntent.NavigateSuccessPageFragment(bundle))
            }
        }
    }

    // Only a null list opens the limits sheet. An empty list skips both this sheet and the tiles
    // and details below.
    if (state.salomConditions == null)
        LimitsDisabledBottomSheet {
            model.setDefault()
        }

    if (state.showConfirmBottomSheet) {
        val data = ArrayList<PaymentConfirmationData>()
        // The sheet is only opened after Next has run with a selected condition, which is why a
        // non-null selection is assumed here.
        val result = state.selectedCondition!!
        data.add(PaymentConfirmationData(stringResource(id = R.string.date_of_maturity),Utils.plusDate(result.duration)))
        data.add(PaymentConfirmationData(stringResource(id = R.string.commission), "${result.clientCommission}%"))
        data.add(PaymentConfirmationData(
            stringResource(id = R.string.repayment_amount),
            stringResource(id = R.string.history_payment_somoni_short, df.format( state.amount.toFloat() + state.commission)))
        )
        ConfirmSalomBottomSheet(
            amount = state.amount, data = data,
            confirmClicked = {
                model.onEventDispatcher(SalomConditionIntent.ShowConfirmBottomSheet(false))
             model.paySalom(state.params!!)
            },
            cancelClick = {
                model.onEventDispatcher(SalomConditionIntent.ShowConfirmBottomSheet(false))
            }
        )
    }

    Column {
        Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp), verticalAlignment = Alignment.Top) {
            Icon(
                painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                tint = AlifTheme.colors.basic500,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        // Back pops this destination through the fragment's NavController rather
                        // than through the callbacks passed in.
                        navController.navigateUp()
                    }
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.help),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable {
                        navDispatcher(SalomNavigationIntent.NavigateToHelpFragment)
                    }
            )
        }
        // A missing model, provider or title is turned into text through Kotlin's nullable
        // toString, which yields the word null.
        Text(
            text = stringResource(id = R.string.salom_conditions_title, state.salomModel?.provider?.title.toString()),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp)
        )

        Text(
            text = stringResource(id = R.string.salom_condition_label),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
            modifier = Modifier.padding(start = 16.dp, top = 32.dp)
        )
        if (!state.salomConditions.isNullOrEmpty()) {
            LazyRow {
                // Each tile is marked selected by comparing it with selectedCondition using
                // equals; the selected tile gets the primary border and fill, and all others share
                // the surface colour.
                items(state.salomConditions!!) { item ->
                    val stroke = if (item == state.selectedCondition) AlifTheme.colors.primary500 else AlifTheme.colors.surface400
                    val inner = if (item == state.selectedCondition) AlifTheme.colors.primary400 else AlifTheme.colors.surface400
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp)
                            .width(76.dp)
                            .height(64.dp)
                            .border(2.dp, color = stroke, shape = RoundedCornerShape(16.dp))
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(16.dp))
                                .background(color = inner)
                                .clickable {
                                    // Disabled conditions still render, in the dimmer basic200
                                    // text, but taps on them dispatch nothing, so they can never
                                    // become selected.
                                    if (item.isEnabled)
                                        model.onEventDispatcher(SalomConditionIntent.ItemClicked(item))
                                }, contentAlignment = Alignment.Center
                        ) {
                            Column() {
                                val color = if (item.isEnabled) AlifTheme.colors.basic500 else AlifTheme.colors.basic200
                                Text(
                                    text = item.duration.toString(),
                                    textAlign = TextAlign.Center,
                                    color = color,
                                    style = AlifTheme.typography.title1,
                                    modifier = Modifier.fillMaxWidth()
                                )
                                // Only "in_days" gets the days label; every other durationType,
                                // including "in_months", gets the short month label.
                                Text(
                                    text = if (item.durationType == "in_days") stringResource(id = R.string.salom_conditions_in_days).uppercase(Locale.ROOT)
                                    else stringResource(id = R.string.salom_conditions_in_month_short).uppercase(Locale.ROOT),
                                    color = color,
                                    textAlign = TextAlign.Center,
                                    style = AlifTheme.typography.caps,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }

                        }
                    }
                }
            }
            val stroke = Stroke(
                width = 2f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)) // Пунктирная линия
            )
            // The details rows depend on the selected condition; with no selection only the
            // commission, conversion and total rows appear.
            val result = state.selectedCondition
            val persent = result?.clientCommission
            val commission =
                Utils.removeTailZeros(state.commission.toString()) + Utils.getCurrencySign(context, SettingsHelper.getWalletCurrency())
            val details = mutableListOf(
                ConditionItem(R.string.commission, "$persent%($commission)")
            )
            // The monthly payment is (amount + commission) / duration; for example "100" with
            // commission 5 over 3 months shows 35.
            if (result?.durationType == "in_months")
                details.add(
                    ConditionItem(R.string.salom_conditions_pay_month, stringResource(id = R.string.history_payment_somoni_short, df.format((state.amount.toFloat() + state.commission) / state.selectedCondition!!.duration)) ?: "")
                )
            else if (result?.durationType == "in_days")
                // For day-based conditions the maturity date comes from Utils.plusDate applied to
                // the condition's duration, the same value the confirm sheet shows.
                details.add(ConditionItem(R.string.salom_conditions_maturity_date, Utils.plusDate(state.selectedCondition!!.duration)))

            // salomModel is required here once the conditions list is non-empty, and its provider
            // is required when a converted amount exists.
            val salomConvert = state.salomModel!!
            if (salomConvert.convertedAmount.isNotEmpty()) {
                // When the provider has no currency, the sign is looked up for "tjs".
                val convertedConvert = salomConvert.convertedAmount + " " + Utils.getCurrencySign(context, salomConvert.provider!!.currency ?: "tjs")
                details.add(ConditionItem(R.string.payment_total, convertedConvert))
            }
            if (salomConvert.currency.isNotEmpty())
                // The rate row appears only when salomModel.currency is non-empty.
                details.add(ConditionItem(R.string.payment_method_currency_rate, salomConvert.currency))
            // The total here adds state.commission, as the monthly payment row does. For example,
            // amount "100" with a commission of 5 shows 105.
            details.add(ConditionItem(R.string.salom_conditions_total_amount, stringResource(id = R.string.history_payment_somoni_short, df.format(state.amount.toFloat() + state.commission))))

            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(16.dp)
                    .drawBehind {
                        // The dash intervals are raw pixels, while the corner radius is converted
                        // from dp, so the dashes do not scale with screen density.
                        drawRoundRect(
                            color = Color(0xFFD0D7DE), // Цвет линии
                            cornerRadius = CornerRadius(8.dp.toPx()), // Радиус скругления
                            style = stroke
                        )
                    },
                contentAlignment = Alignment.Center,
            ) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)) {
                    // The list is the details built above, rebuilt on every recomposition, so it
                    // always matches the current selection.
                    LazyColumn {
                        items(details) { item ->
                            ConditionItem(item.key, item.value, AlifTheme.colors.basic500)
                        }
                    }
                }
            }
        }
        // The weighted spacer takes the remaining height of the Column, pushing the Next button
        // below the details.
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier.padding(16.dp)) {
        // The view model controls the button through buttonEnabled; the click handler still
        // assumes salomModel, its provider and a selected condition are all present.
        ButtonPrimaryL(text = stringResource(id = R.string.next), enabled = state.buttonEnabled) {
            val paramsJson = JSONObject()
            val result1 = state.salomModel!!
            val provider = result1.provider!!
            paramsJson.put("destAccount", result1.destAccount)
            paramsJson.put("sourceAccountType", AccountType.INSTALLMENTS.value)
            paramsJson.put("sourceAccountGate", "crm")
            // The amount is sent after Utils.somoniToDiram conversion; when a converted amount
            // exists, the second put replaces it, because JSONObject.put overwrites an existing
            // key.
            paramsJson.put("amount", Utils.somoniToDiram(state.amount))
            if (result1.convertedAmount.isNotEmpty())
                paramsJson.put("amount", Utils.somoniToDiram(result1.convertedAmount))
            paramsJson.put("sourceAccount", getSalomData()?.contractNumber)
            val condition = state.selectedCondition!!
            paramsJson.put("condition", condition.id)
            paramsJson.put("providerId", provider.id)
            val name = JSONObject()
            val fields = JSONArray()
            // The first provider field carries the destination account. A non-null but empty field
            // list makes get(0) throw, and a null id makes put drop the "id" key.
            name.put("id", provider.fields?.get(0)?.id)
            name.put("val", result1.destAccount)
            fields.put(name)
            paramsJson.put("providerFields", fields)
            paramsJson.put("destAccount", result1.destAccount)
            paramsJson.put("sourceAccount", result1.sourceAccount)
            paramsJson.put("type", "payment")
            paramsJson.put("currencyCode", provider.currency)

            // The categoryId decides the flow. Category 27 is confirmed in place through the
            // bottom sheet, and SetParams must be dispatched before the sheet opens so that
            // confirm can read the params. Every other category leaves this screen through
            // navigate, carrying the JSON string and the chosen condition.
            if (provider.categoryId != 27)
                navigate(paramsJson.toString(), condition)
            else {
                model.onEventDispatcher(SalomConditionIntent.SetParams(paramsJson))
                model.onEventDispatcher(SalomConditionIntent.ShowConfirmBottomSheet(true))
            }
        }
        }
    }
}
