/*
 * Builds the screen where a user picks an installment duration and a first payment date for a QR
 * invoice, then creates the credit. InvoiceCalculatorScreen collects the view model's state and
 * its one-shot event flow, toggles a progress dialog from isLoading, and asks once for installment
 * conditions for the merchant and invoice price. InvoiceCalculatorView draws the conditions, a
 * date row backed by a DatePickerDialog, the selected calculation's amounts and a create button.
 * User actions go back as InvoiceCalculatorIntent values through viewModel::onIntent, and the
 * resulting state returns through the collected StateFlow.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import android.app.DatePickerDialog
import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.components.CompactFillWidthBtn
import tj.alif.mobi.components.CustomTopAppBar
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.core.common.utils.Utils as CoreUtils

@Composable
fun InvoiceCalculatorScreen(
    navController: NavController,
    viewModel: InvoiceCalculatorViewModel,
    invoiceID: InvoiceListRequest,
    invoiceModel: InvoiceQRPaymentPayload
) {

    // collectAsState turns the StateFlow into Compose State, so every new state value recomposes
    // this screen and the view below it.
    val state = viewModel.getStateFlow().collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current

    // Keyed on Unit, so collection starts once per entry into composition; flowWithLifecycle stops
    // collecting while the lifecycle is below STARTED and resumes after, so events are not handled
    // in the background.
    LaunchedEffect(key1 = Unit) {
        viewModel.getInvoiceCalculatorEventFlow()
            .flowWithLifecycle(lifecycle)
            .collect(InvoiceCalculatorEventCollector(navController, context))
    }

    // Evaluated on every recomposition, so the dialog follows isLoading on each state change
    // rather than only when it flips.
    if (state.value.isLoading) AlifAlert.showProgressDialog(context)
    else AlifAlert.hideProgressDialog()

    LaunchedEffect(key1 = Unit) {
        // Conditions are requested only for a merchantID made of digits; any other ID sends no
        // request and the condition grid stays hidden.
        if (
            TextUtils.isDigitsOnly(invoiceID.merchantID)
        ) {
            // A null invoice price is sent as 0.
            viewModel.getInstallmentCondition(invoiceID.merchantID.toInt(), invoiceModel.price ?: 0L)
        }
    }

    InvoiceCalculatorView(state, viewModel::onIntent, viewModel, invoiceModel)

}

@Composable
fun InvoiceCalculatorView(
    state: State<InvoiceCalculatorState>,
    intent: (InvoiceCalculatorViewModel.InvoiceCalculatorIntent) -> Unit,
    viewModel: InvoiceCalculatorViewModel,
    invoiceModel: InvoiceQRPaymentPayload
) {

    val localController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    val currentDate = Calendar.getInstance()

    val year = currentDate.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, as is the picker's pMonth below, so the state holds 0..11.
    val month = currentDate.get(Calendar.MONTH)
    val day = currentDate.get(Calendar.DAY_OF_MONTH)

    currentDate.time = Date()

    // Seeds today's date when the state has no date text yet; because this runs during
    // composition, it repeats on each recomposition until the view model fills dateSpendCredit.
    if (state.value.dateSpendCredit.isEmpty()) {
        intent(
            InvoiceCalculatorViewModel.InvoiceCalculatorIntent.ChangedInstallmentDate(
                Utils.getCurrentToday(false, context), day, month, year
            )
        )
    }

    // These are plain locals, rebuilt on every recomposition with the state's day and date. The
    // picker callback and the button's onClick capture the same variables, and a picked day is
    // also kept in state for later compositions.
    val selectedDay = Ref.ObjectRef<Int?>().apply { element = state.value.dayOfMonth }
    val selectedDate = Ref.ObjectRef<String?>().apply {
        element = Utils.getCurrentFormatDate(state.value.dayOfMonth, state.value.month, state.value.year)
    }

    // The dialog is rebuilt on every recomposition and opens on the date currently held in state,
    // so a previously picked date is shown again.
    val mDatePickerDialog = DatePickerDialog(
        context,
        { _, pYear, pMonth, pDay ->
            selectedDay.element = pDay

            // The picker month is zero-based, so it is shifted by one and zero-padded: pMonth 8
            // gives "09", pMonth 9 gives "10".
            val myTime = if (pMonth <= 8)
                "0${(pMonth + 1)}"
            else
                (pMonth + 1).toString()
            // A pick of day 7 with pMonth 2 stores "<year>-03-07" in the shared holder that the
            // create button reads later.
            selectedDate.element =
                "$pYear-${myTime}-${if (pDay < 10) "0$pDay" else pDay}"

            // The display label uses the unpadded day and the month text from CoreUtils.setMonth,
            // while the numeric fields keep pMonth zero-based to match Calendar.
            intent(
                InvoiceCalculatorViewModel.InvoiceCalculatorIntent.ChangedInstallmentDate(
                    "${pDay}-${CoreUtils.setMonth(myTime, context)}" , pDay, pMonth, pYear
                )
            )

        },
        state.value.year,
        state.value.month,
        state.value.dayOfMonth
    )
    // Setting the minimum one second in the past keeps today selectable while blocking earlier
    // days.
    mDatePickerDialog.getDatePicker().minDate = System.currentTimeMillis() - 1000
    // Allow picking a date up to 44 days ahead
    mDatePickerDialog.getDatePicker().maxDate = System.currentTimeMillis() + 86400 * 44 * 1000L
    // Any tap or press on the screen hides the soft keyboard; double taps and long presses are
    // detected but do nothing.
    Scaffold(
        Modifier.fillMaxSize().pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    localController?.hide()
                },
                onPress = {
                    localController?.hide()
                },
                onDoubleTap = {
                },
                onLongPress = {
                },
            )
        }, topBar = {
            CustomTopAppBar(
                title = stringResource(id = R.string.salom_duration),
                onBackClicked = InvoiceCalculatorViewNavigateUpClick(intent)
            )
        },
        backgroundColor = AlifTheme.colors.background
    ) {
        // The upper column takes weight 9 and the spacer weight 1 of the height left after the
        // unweighted bottom column is measured, which keeps the button section at the bottom.
        Column(
            Modifier
                .padding(it)
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(9f)
            ) {

                Text(
                    text = stringResource(id = R.string.salom_condition_label),
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.basic300,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp)
                )

                // The grid appears only after conditions arrive, with four durations per row.
                state.value.conditions?.let { item ->
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        content = {
                            itemsIndexed(
                                item
                            ) { _, condition ->
                                // A condition opens the server's calculation for its duration.
                                ConditionLabelItem(condition, state, intent) { c ->
                                    state.value.calculateModel?.firstOrNull { it.duration == c.duration }?.let {
                                        // If no calculation is loaded yet, or none matches the
                                        // tapped duration, the tap has no effect.
                                        intent(InvoiceCalculatorViewModel.InvoiceCalculatorIntent.ShowCalculatorItem(it, true))
                                    }
                                }
                            }
                        },
                        modifier = Modifier.padding(top = 8.dp, bottom = 12.dp)
                    )
                }

                Card(
                    elevation = 0.dp,
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 12.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    backgroundColor = AlifTheme.colors.surface400
                ) {

                    // DateRowContent returns a composable lambda, and it is invoked here so that
                    // it renders inside the card.
                    DateRowContent(mDatePickerDialog, state)()

                }

                // Amounts appear only once a calculation item has been chosen; the commission gets
                // a percent suffix, and both amounts are formatted by diramToSomoni with the UZS
                // currency name.
                state.value.calculateItem?.let {
                    AmountContentView(
                        commission = "${it.commission}%",
                        totalAmount = CoreUtils.diramToSomoni(
                            context,
                            it.totalAmount.toString(),
                            Currency.UZS.name
                        ),
                        labelPayment = CoreUtils.diramToSomoni(
                            context,
                            it.monthlyPaymentAmount.toString(),
                            Currency.UZS.name
                        ),

                        )
                }

            }
            Spacer(modifier = Modifier.weight(1f, fill = true))

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)

            ) {
                // A single value sets both the padding around the notice text and the gap under
                // the button.
                var paddingButton = 12
                Text(
                    text = stringResource(id = R.string.nasia_sharia_comliance_text),
                    style = AlifTheme.typography.tiny2,
                    textAlign = TextAlign.Center,
                    color = AlifTheme.colors.basic300,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = paddingButton.dp, bottom = paddingButton.dp)
                )

                // The button is enabled by createCreditBtnStatus. The click handler gets the Ref
                // holders rather than their values, so it reads whatever day and date they hold
                // when clicked, including a pick made since this composition.
                CompactFillWidthBtn(
                    text = stringResource(id = R.string.salom_conditions_issue_installment),
                    enabled = state.value.createCreditBtnStatus,
                    onClick = CreateCreditClick(invoiceModel, viewModel, state, selectedDay, selectedDate),
                )
                // Leaves a gap below the button equal to the text padding above it.
                Spacer(modifier = Modifier.size(paddingButton.dp))

            }

        }
    }

}
