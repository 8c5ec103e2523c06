/*
 * Renders a credit's detail screen in Jetpack Compose from the state held by
 * CreditDetailViewModel. CreditDetailInfoScreen calls `init(creditId)` once on entry, collects the
 * credit-info and active-tab flows, and shows a loading view, an error, or the content. The
 * content is a summary card (CreditDetailInfo), a tab strip, and one of three tab bodies:
 * Schedule, Payments or Penalty. A payment row click first stores sheet data in the view model and
 * then opens a modal bottom sheet; while that sheet is visible, Back hides it. ShowDialog is
 * shared by the interest-help and penalty-help popups, and each popup's visibility is a remembered
 * local flag that the dialog's single button clears.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.enums.ProductType
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.asUiText
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.AlifProgressBar
import tj.alif.mobi.salom.presentation.components.DashedDivider
import tj.alif.mobi.salom.presentation.components.HelpComponent
import tj.alif.mobi.salom.presentation.components.OverdueLabel
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.uistates.CreditDetailUiState
import tj.alif.mobi.salom.presentation.uistates.CreditInfoUiModel
import tj.alif.mobi.salom.presentation.uistates.PaymentsUiModel
import tj.alif.mobi.salom.presentation.uistates.PenaltyItem
import tj.alif.mobi.salom.presentation.uistates.PenaltyUiModel
import tj.alif.mobi.salom.presentation.uistates.ScheduleItem
import tj.alif.mobi.salom.presentation.uistates.ScheduleUiModel
import tj.alif.mobi.salom.presentation.viewmodels.CreditDetailViewModel

/**
 * Summary card for one credit, built entirely from `info`. It lays out the title block, amount and
 * date pairs, the interest block, a paid-progress bar, optional overdue label and a payment
 * button. It keeps one local dialog flag and passes the button tap straight to `payBtnClicked`.
 */
@Composable
fun CreditDetailInfo(
    info: CreditInfoUiModel,
    payBtnClicked: () -> Unit,
) {

    // Held with plain `remember`, so the flag survives recomposition but resets to false if the
    // composable leaves composition or the configuration changes.
    var showHowCalculateDalyInterest by remember { mutableStateOf(false) }

    // Only these three product types show the interest-calculation link and the yearly-interest
    // row; any other product type hides both.
    val showInterestHelp =
        (info.productType == ProductType.AUTO_CREDIT || info.productType == ProductType.SME ||
            info.productType == ProductType.STANDART)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = info.subtitle.asString(),
            modifier = Modifier.padding(bottom = 8.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        // A null title still produces a Text with an empty string, so the vertical order and
        // spacing of the header stay the same either way.
        Text(
            text = info.title?.asString() ?: "",
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.repayment_amount),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        Text(
            text = info.paymentAmount.asString(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3
        )
        Text(
            text = info.requiredPaymentDateMsg.asString(),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2
        )
        DashedDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        )
        // Both halves use `weight(0.5f)`, so they split the row evenly. On a 360dp-wide screen the
        // 16dp padding leaves 328dp, which gives each column 164dp regardless of text length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SomeTextWithTitle(
                title = stringResource(id = R.string.nasia_amount),
                text = info.loanAmount.asString(),
                modifier = Modifier.weight(0.5f)
            )
            SomeTextWithTitle(
                title = stringResource(id = R.string.date_of_signing),
                text = info.issuedDate.asString(),
                modifier = Modifier.weight(0.5f)
            )
        }
        DashedDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            SomeTextWithTitle(
                title = stringResource(id = R.string.nasia_period),
                text = info.period.asString(),
                modifier = Modifier.weight(0.5f)
            )
            Column(
                modifier = Modifier.weight(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = info.interestTitle.asString(),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = info.interest.asString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body1
                    )
                    // The link sets the flag to true, and the dialog below is composed while it
                    // stays true. The dialog's button sets it back to false, which is the only way
                    // to close it because ShowDialog ignores dismiss requests.
                    if (showInterestHelp) {
                        Text(
                            text = stringResource(id = R.string.credits_how_calculates_interest),
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .clickable { showHowCalculateDalyInterest = true },
                            color = AlifTheme.colors.primary500,
                            style = AlifTheme.typography.body2
                        )
                        // Dialog renders in its own window, so placing it inside this Row does not
                        // affect the row's layout.
                        if (showHowCalculateDalyInterest) {
                            ShowDialog(
                                title = stringResource(id = R.string.credits_detail_how_calculate_daly_interest_dialog_title),
                                text = stringResource(id = R.string.credits_detail_how_calculate_daly_interest_dialog_text),
                                onBtnClicked = { showHowCalculateDalyInterest = false }
                            )
                        }
                    }
                }
            }
        }
        // Both conditions are needed: an allowed product type and a non-null `yearlyInterest`. The
        // divider sits inside the `let`, so no stray separator appears when the value is null.
        if (showInterestHelp) {
            info.yearlyInterest?.let {
                DashedDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                )
                SomeTextWithTitle(
                    title = stringResource(R.string.credits_yearly_interest),
                    text = it
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Whatever range `paidProgress` uses is passed through unchanged; nothing here scales or
        // clamps it.
        AlifProgressBar(progress = info.paidProgress)
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            SomeTextWithTitle(
                title = stringResource(id = R.string.tranche_paid),
                text = info.paidAmount.asString()
            )
            SomeTextWithTitle(
                title = stringResource(id = R.string.remained),
                text = info.remainedAmount.asString()
            )
        }
        // The spacer is inside the `let` as well, so a null label leaves no extra 24dp gap before
        // the button.
        info.overdueLabel?.let {
            Spacer(modifier = Modifier.height(24.dp))
            OverdueLabel(it)
        }
        Spacer(modifier = Modifier.height(16.dp))
        DefaultButton(text = stringResource(id = R.string.payment)) {
            payBtnClicked()
        }
    }
}

/**
 * Screen entry point. It starts loading for `creditId`, owns the bottom-sheet state and coroutine
 * scope, and switches between loading, error and content. It forwards payment, support-chat and
 * back actions to `navigationDispatcher` and `navController`.
 */
@Composable
fun CreditDetailInfoScreen(
    viewModel: CreditDetailViewModel,
    navController: NavController,
    creditId: String,
    navigationDispatcher: (SalomNavigationIntent) -> Unit = {}
) {

    val context = LocalContext.current

    // With the constant key `true`, this runs once each time the screen enters composition.
    // Ordinary recompositions do not call `init` again.
    LaunchedEffect(true) {
        viewModel.init(creditId)
    }

    // The sheet starts hidden. Because `skipHalfExpanded` is true, `show()` moves it straight to
    // fully expanded with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    // Back is intercepted only while the sheet is visible, so the first press closes the sheet.
    // Once it is hidden, the handler is disabled and Back reaches navigation. `hide()` suspends,
    // so it needs the coroutine scope.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    // `collectAsState()` with no initial value requires a StateFlow, so the current value is
    // available on the first frame and each new emission recomposes this screen.
    val creditInfoUiState = viewModel.creditInfoUiState.collectAsState()
    val activeTab = viewModel.activeTabState.collectAsState()
    val view = LocalView.current

    // The branch order sets precedence: loading beats error, and error beats model. If none of the
    // three holds, nothing is drawn.
    when {
        creditInfoUiState.value.isLoading -> ShowLoading()
        creditInfoUiState.value.error != null -> {
            ShowError(message = creditInfoUiState.value.error!!.asString())
        }
        creditInfoUiState.value.model != null -> {
            // The sheet layout wraps the app bar and all tabs, so the opened sheet and its scrim
            // overlay the whole screen.
            ModalBottomSheetLayout(
                sheetContent = {
                    viewModel.bottomSheetData.value?.let {
                        // When no sheet data has been stored yet, the sheet shows a "No Data"
                        // error instead of the check content.
                        ElectronicCheck(it)
                    } ?: ShowError(message = "No Data")
                },
                modifier = Modifier.fillMaxSize(),
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                sheetBackgroundColor = AlifTheme.colors.surface500,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AlifTheme.colors.background)
                    ) {
                        // The title is left empty; the back arrow pops the navigation back stack
                        // and does not go through `navigationDispatcher`.
                        CustomTopAppBar(
                            title = "",
                            elevation = 0.dp,
                            onBackClicked = { navController.popBackStack() }
                        )
                        // `weight(1f)` gives the scrolling area all the height left below the app
                        // bar. This bounded height is what lets `verticalScroll` scroll the card,
                        // tabs and tab body together.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                        ) {
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                color = AlifTheme.colors.surface500,
                                elevation = 3.dp
                            ) {
                                // `model` is read again here with `!!`; the enclosing branch was
                                // chosen because it was non-null at that point.
                                // `OpenPaymentsAction` is called during composition, and its
                                // return value becomes the button's click callback.
                                CreditDetailInfo(
                                    info = creditInfoUiState.value.model!!,
                                    payBtnClicked = OpenPaymentsAction(creditInfoUiState, navigationDispatcher)
                                )
                            }
                            Spacer(modifier = Modifier.height(10.dp))
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                color = AlifTheme.colors.surface500,
                                elevation = 2.dp
                            ) {
                                // The tab strip receives the same `activeTab` state and the view
                                // model. The `when` below reads `activeTab.value` to choose which
                                // body to show.
                                CreditDetailTabs(
                                    tabState = activeTab,
                                    viewModel = viewModel
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AlifTheme.colors.surface500)
                            ) {
                                // Tab indices are 0 for schedule, 1 for payments and 2 for
                                // penalty; any other value leaves this area empty.
                                when (activeTab.value) {
                                    0 -> {
                                        // The schedule comes from the main credit model. Payments
                                        // and penalty each read their own separate state from the
                                        // view model, with their own loading and error handling.
                                        Schedule(creditInfoUiState.value.model!!.schedule)
                                        Spacer(modifier = Modifier.height(20.dp))
                                    }
                                    1 -> {
                                        // Each row click launches a coroutine that first hands the
                                        // row's `bottomSheetData` to the view model and then opens
                                        // the sheet.
                                        Payments(
                                            payments = viewModel.paymentsUiState.value,
                                            onItemClicked = {
                                                coroutineScope.launch {
                                                    // This runs in the composition's scope, so it is
                                                    // cancelled if this screen leaves composition. The
                                                    // sheet data is set before the sheet is shown.
                                                    viewModel.onShowBottomSheet(it.bottomSheetData)
                                                    sheetState.show()
                                                }
                                            }
                                        )
                                        Spacer(modifier = Modifier.height(20.dp))
                                    }
                                    2 -> {
                                        // The penalty tab is followed by a help block whose chat
                                        // action is sent as an `OpenSupportOnlineChat` intent.
                                        Penalty(penalty = viewModel.penaltyUiModel.value)
                                        Spacer(modifier = Modifier.height(20.dp))
                                        HelpComponent(
                                            openOnlineChat = {
                                                navigationDispatcher(SalomNavigationIntent.OpenSupportOnlineChat)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

}

/**
 * Payments tab body. It follows the same loading, error, model precedence as the screen, then
 * lists payments with year headers and clickable rows. Each tap passes the tapped
 * `PaymentsUiModel` to `onItemClicked`.
 */
@Composable
fun Payments(
    payments: CreditDetailUiState<List<PaymentsUiModel>>,
    onItemClicked: (PaymentsUiModel) -> Unit
) {
    when {
        payments.isLoading -> ShowLoading()
        payments.error != null -> {
            ShowError(message = payments.error!!.asString())
        }
        payments.model != null -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // `lastYear` is a plain local that restarts on every composition. A header is
                // drawn whenever an item's year differs from the previous item's, so grouping
                // relies on the list being ordered by year. For example, years 2023, 2023, 2024
                // give two headers, while 2023, 2024, 2023 give three.
                var lastYear: String = ""
                payments.model!!.forEach { item ->
                    if (lastYear != item.year) {
                        lastYear = item.year
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text =  item.year,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle2
                        )
                    }
                    // The whole 60dp row is the tap target, so a tap anywhere on it reports this
                    // item.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .padding(0.dp, 0.dp)
                            .clickable {
                                onItemClicked(item)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.date.asString(),
                            modifier = Modifier.padding(start = 16.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = item.amount.asString(),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body1
                        )
                        // The arrow has an empty content description, so accessibility services
                        // skip it as decoration.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow),
                            modifier = Modifier
                                .padding(start = 4.dp, end = 16.dp)
                                .height(16.dp),
                            contentDescription = "",
                            tint = AlifTheme.colors.basic200
                        )
                    }
                    // A divider follows every row, including the last one in the list.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AlifTheme.colors.surface300,
                        thickness = 1.dp
                    )
                }
            }
        }
    }
}

/**
 * Penalty tab body. It shows a banner whose text and colour depend on whether a total penalty
 * exists, a warning line, one row per penalty item, and a help row that opens an explanatory
 * dialog with a tappable link.
 */
@Composable
fun Penalty(
    penalty: CreditDetailUiState<PenaltyUiModel>,
) {
    // The flag is declared before the state branches, so it is remembered on every composition
    // whichever branch is currently drawn.
    var showHowCalculatePenaltyDialog by remember { mutableStateOf(false) }
    when {
        penalty.isLoading -> ShowLoading()
        penalty.error != null -> {
            ShowError(message = penalty.error!!.asString())
        }
        penalty.model != null -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // A non-null `totalPenaltyAmount` means active penalties, which gets the pale
                // error background; null gets the `primary400` background.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(51.dp)
                        .padding(horizontal = 16.dp)
                        .background(
                            color = if (penalty.model!!.totalPenaltyAmount != null)
                                AlifTheme.colors.errorPale
                            else AlifTheme.colors.primary400,
                            shape = RoundedCornerShape(8.dp)
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same null check chooses the banner label and its colour as a pair: the
                    // no-penalty text in `primary500`, or the active-penalties text in `basic500`.
                    val (text: String, color: Color) = if (penalty.model!!.totalPenaltyAmount == null)
                        stringResource(id = R.string.credits_penaltys_have_no_penalty) to AlifTheme.colors.primary500
                    else stringResource(id = R.string.credits_penalty_active_penaltys) to AlifTheme.colors.basic500

                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 16.dp),
                        color = color,
                        style = AlifTheme.typography.body2
                    )
                    // The total amount is drawn only when present, so the no-penalty banner holds
                    // just the label.
                    penalty.model!!.totalPenaltyAmount?.let {
                        Text(
                            text = it.asString(),
                            modifier = Modifier.padding(end = 16.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body1
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.credits_penalty_overdue_warning),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3
                )
                // With no items the divider is transparent but still takes 1dp plus 32dp of
                // vertical padding, so the spacing above the list stays the same.
                Divider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = if (penalty.model!!.items.isNotEmpty()) AlifTheme.colors.surface300
                    else Color.Transparent,
                    thickness = 1.dp
                )
                penalty.model!!.items.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // The period text is lowercased with Kotlin's locale-independent
                            // `lowercase()`, then only its first character is title-cased. For
                            // example, "FROM 1 MAY" becomes "From 1 may". The emptiness check
                            // avoids indexing into an empty string.
                            var fromToText = item.fromToDates.asString().lowercase()
                            if (fromToText.isNotEmpty()) {
                                fromToText =
                                    fromToText[0].titlecase() + fromToText.substring(startIndex = 1)
                            }
                            // Unpaid periods draw their date range in the error colour; paid ones
                            // use the normal text colour.
                            Text(
                                text = fromToText,
                                modifier = Modifier.padding(bottom = 2.dp),
                                color = if (item.isPaid) AlifTheme.colors.basic500
                                else AlifTheme.colors.error,
                                style = AlifTheme.typography.body2
                            )
                            // `dayCount` fills the day-count format argument of the resource
                            // string.
                            Text(
                                text = stringResource(
                                    id = R.string.credits_penalty_days,
                                    item.dayCount
                                ),
                                color = AlifTheme.colors.surface300,
                                style = AlifTheme.typography.body3
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        // Paid items show the full amount in `basic500`. Unpaid items fill the
                        // paid-part format with a newline UiText plus `paidAmount`, and with
                        // `amount`, in the error colour. Ordinary spaces are stripped from both
                        // values, so "1 250" becomes "1250", while the newline is kept.
                        val (amountText: String, amountColor: Color) =
                            if (item.isPaid) item.amount.asString() to AlifTheme.colors.basic500
                            else stringResource(
                                id = R.string.credits_penaltys_paid_part_of_amount,
                                "\n".asUiText().plus(item.paidAmount).asString().replace(" ", ""),
                                item.amount.asString().replace(" ", "")
                            ) to AlifTheme.colors.error
                        // The width is limited to 30–100dp, so long amount strings wrap within
                        // that width instead of pushing the row wider.
                        Text(
                            text = amountText,
                            modifier = Modifier.widthIn(min = 30.dp, max = 100.dp),
                            color = amountColor,
                            style = AlifTheme.typography.body1
                        )
                        // The check icon appears only for paid items; unpaid items end with the
                        // amount text.
                        if (item.isPaid) Icon(
                            painter = painterResource(id = R.drawable.ic_check_circle),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 4.dp),
                            tint = Color.Unspecified
                        )
                    }
                    // A divider follows each item, so the last item is also followed by one before
                    // the dialog and help row.
                    Divider(
                        modifier = Modifier.padding(vertical = 16.dp),
                        color = AlifTheme.colors.surface300,
                        thickness = 1.dp
                    )
                }
                // Composed only while the help row's flag is true. The dialog's button clears the
                // flag, which removes the dialog on the next composition.
                if (showHowCalculatePenaltyDialog) {
                    ShowDialog(
                        title = stringResource(id = R.string.credits_detail_how_calculate_penalty_dialog_title),
                        annotatedString = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = AlifTheme.colors.basic500,
                                    fontSize = AlifTheme.typography.body2.fontSize,
                                    fontStyle = AlifTheme.typography.body2.fontStyle
                                ),
                            ) {
                                append(stringResource(id = R.string.credits_detail_how_calculate_penalty_dialog_text) + " ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = AlifTheme.colors.primary500,
                                    fontSize = AlifTheme.typography.body2.fontSize,
                                    fontStyle = AlifTheme.typography.body2.fontStyle
                                ),
                            ) {
                                // After `append`, `length` already includes the link, so `length -
                                // link.length` is where the link starts. For example, 120
                                // characters of text plus a 30-character link give an annotation
                                // from 120 to 150, which covers exactly the link.
                                val link = stringResource(id = R.string.shartho_link)
                                append(link)
                                // Marks the appended link so it can be resolved as a URL
                                addStringAnnotation(
                                    tag = "URL",
                                    annotation = link,
                                    start = length - link.length,
                                    end = length
                                )
                            }
                        },
                        textAlign = TextAlign.Center,
                        onBtnClicked = { showHowCalculatePenaltyDialog = false }
                    )
                }
                // Tapping anywhere on this rounded row sets the flag that shows the
                // penalty-calculation dialog above.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(78.dp)
                        .padding(horizontal = 16.dp)
                        .background(
                            color = AlifTheme.colors.backgroundPale,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable { showHowCalculatePenaltyDialog = true },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // `fillMaxWidth(0.65f)` limits the label to 65% of the row's inner width,
                    // leaving room for the question icon on the right.
                    Text(
                        text = stringResource(id = R.string.credits_how_penalty_calculated),
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth(0.65f),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                    Icon(
                        painter = painterResource(R.drawable.question_icon),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 12.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Schedule tab body. It draws a two-style heading (title plus paid count), then the schedule items
 * grouped under year headers. Each row shows the date followed by a paid mark, a partial-payment
 * text or the amount due.
 */
@Composable
fun Schedule(schedule: ScheduleUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The heading uses fixed 17sp and 15sp sizes and takes only the font style from the theme,
        // so it does not follow theme size changes.
        val scheduleText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = AlifTheme.colors.basic500,
                    fontSize = 17.sp,
                    fontStyle = AlifTheme.typography.subtitle1.fontStyle
                ),
            ) {
                append(stringResource(id = R.string.credits_payments_schedule) + " ")
            }
            withStyle(
                style = SpanStyle(
                    color = AlifTheme.colors.basic300,
                    fontSize = 15.sp,
                    fontStyle = AlifTheme.typography.body2.fontStyle
                ),
            ) {
                append(schedule.paidCountText.asString())
            }
        }
        Text(
            text = scheduleText,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // This uses the same year grouping as Payments: a new header whenever the year differs
        // from the previous item's, which relies on the items being ordered by year.
        var lastYear: String = ""
        schedule.items.forEach { item ->
            if (lastYear != item.year) {
                lastYear = item.year
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text =  item.year,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = item.date.asString(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2
                )
                Spacer(Modifier.weight(1f))
                // `isPaid` is checked first, so an item marked paid never shows its partial amount
                // even if `partiallyPaid` is set.
                if (item.isPaid) {
                    Text(
                        text = stringResource(id = R.string.tranche_paid_off),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body1
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_circle),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 6.dp),
                        tint = Color.Unspecified
                    )
                } else if (item.partiallyPaid != null) {
                    // The fixed 50dp spacer sits after the flexible spacer, so it always leaves at
                    // least 50dp between the date and the partial-payment text.
                    Spacer(modifier = Modifier.width(50.dp))
                    // Unlike the penalty list, spaces in the two amounts are kept here, and both
                    // are passed as format arguments through a spread array.
                    Text(
                        text = UiText.StringResource(
                            resId = R.string.credits_penaltys_paid_part_of_amount,
                            args = *arrayOf(
                                item.partiallyPaid!!.asString(),
                                item.amount.asString()
                            )
                        ).asString(),
                        color = AlifTheme.colors.notification,
                        style = AlifTheme.typography.body1
                    )
                } else {
                    // Unpaid items with no partial payment show only the amount due.
                    Text(
                        text = item.amount.asString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body1
                    )
                }
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.surface300,
                thickness = 1.dp
            )
        }
    }
}

/**
 * Modal popup with a centred title, a body and one confirm button. The body is plain `text` when
 * `annotatedString` is null, and otherwise clickable annotated text whose "URL" spans open in the
 * browser. `textAlign` applies only to the body.
 */
@Composable
fun ShowDialog(
    title: String,
    text: String = "",
    annotatedString: AnnotatedString? = null,
    textAlign: TextAlign = TextAlign.Start,
    onBtnClicked: () -> Unit
) {
    // The empty dismiss handler ignores Back and outside taps, so the caller's flag stays set and
    // only the button can close the dialog.
    Dialog(onDismissRequest = { }) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = AlifTheme.colors.surface500
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 23.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )
                // `text` defaults to an empty string, so a caller that passes neither `text` nor
                // `annotatedString` gets an empty body.
                if (annotatedString == null) {
                    Text(
                        text = text,
                        modifier = Modifier.padding(top = 4.dp),
                        textAlign = textAlign,
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3
                    )
                } else {
                    // `LocalUriHandler` is read only in this branch, since only annotated text can
                    // contain links.
                    val uriHandler = LocalUriHandler.current
                    // On a tap, the handler looks for "URL" annotations covering the tapped
                    // character offset and opens the first one found. For the example span from
                    // 120 to 150, a tap at offset 125 opens the link, while a tap at offset 50
                    // finds no annotation and does nothing.
                    ClickableText(
                        text = annotatedString,
                        modifier = Modifier.padding(top = 4.dp),
                        style = AlifTheme.typography.body3.copy(
                            color = AlifTheme.colors.basic500,
                            textAlign = textAlign
                        ),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                                .firstOrNull()?.let { uriHandler.openUri(it.item) }
                        }
                    )
                }
                // The single button only calls `onBtnClicked`; closing the dialog depends on the
                // caller clearing its own visibility flag.
                DefaultButton(text = stringResource(id = R.string.cool)) {
                    onBtnClicked()
                }
            }
        }
    }
}

/**
 * Stacks a small muted label above a larger value. The optional `modifier` lets callers, such as
 * the weighted rows in CreditDetailInfo, control its width.
 */
@Composable
private fun SomeTextWithTitle(
    title: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        Text(
            text = text,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1
        )
    }
}
