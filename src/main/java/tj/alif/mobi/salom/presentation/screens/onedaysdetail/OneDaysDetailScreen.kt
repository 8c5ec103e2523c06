/*
 * Renders the detail screen for one-day credits: an info card with the next payment and overall
 * progress, followed by a list of individual credits. OneDaysDetailScreen asks the view model to
 * load data for the given date once and then picks loading, error or content from the view model's
 * uiState. The content passes that state down to InfoCard and Body, and Body draws each credit
 * through CreditItem. Clicks on credits go through the NavController, while the payment button and
 * the prompt's callback send SalomNavigationIntent values through navigationDispatcher. The only
 * write back to the view model is the prompt-closed flag.
 */
package tj.alif.mobi.salom.presentation.screens.onedaysdetail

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import java.time.LocalDate
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.components.AlifProgressBar
import tj.alif.mobi.salom.presentation.components.OverdueLabel
import tj.alif.mobi.salom.presentation.components.OverdueLabelModel
import tj.alif.mobi.salom.presentation.components.Prompt
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent
import tj.alif.mobi.salom.presentation.uistates.OneDayCreditUiModel
import tj.alif.mobi.salom.presentation.uistates.OneDaysInfoModel
import tj.alif.mobi.salom.presentation.viewmodels.OneDaysCreditsViewModel

@Suppress("DEPRECATION")
@Composable
fun OneDaysDetailScreen(
    viewModel: OneDaysCreditsViewModel,
    navController: NavController,
    date: LocalDate?,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {
    // The key is the constant true, so this runs once when the screen enters composition and is
    // not repeated on recomposition. If date is null, init is never called, and the screen shows
    // whatever uiState the view model already holds.
    LaunchedEffect(true) {
        date?.let {
            viewModel.init(it)
        }
    }
    // The branches below are checked in order, so a state that is both loading and carrying an
    // error shows only the loading indicator.
    val uiState = viewModel.uiState.value
    if (uiState.isLoading) {
        ShowLoading()
    } else if (uiState.error.isNotNullOrEmpty()) {
        ShowError(uiState.error)
    } else {
        // The outer column pins the app bar at the top, and only the inner column scrolls beneath
        // it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.backgroundPale),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is empty and elevation is zero, so the bar carries only the back action,
            // which pops one entry off the NavController's back stack.
            CustomTopAppBar(
                title = "",
                elevation = 0.dp,
                onBackClicked = {
                    navController.navigateUp()
                }
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Content is reached only when the state is neither loading nor in error, and it
                // requires info to be set by then; a null info throws NullPointerException here.
                val info = uiState.info!!
                InfoCard(info, uiState.overdueLabelModel, navigationDispatcher)
                // A credit click builds the route from the credit's id, so a credit with id 42
                // navigates to "CREDIT_DETAIL_INFO/42".
                Body(uiState.credits, uiState.oneDaysPromptClosed,
                    onCreditItemClicked = { model ->
                        navController.navigate("CREDIT_DETAIL_INFO/${model.id}")
                    },
                    navigationDispatcher = navigationDispatcher,
                    onPromptClose = {
                        viewModel.onOneDaysPromptClose.value = true
                    }
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Composable
fun InfoCard(
    model: OneDaysInfoModel,
    overdueLabelModel: OverdueLabelModel?,
    navigationDispatcher: (SalomNavigationIntent) -> Unit
) {
    val context = LocalContext.current
    // Builds the due date as the day number, a space, and whatever Utils.setMonth returns for the
    // month number passed as a string. For 5 March, that call gets "3", and the text becomes "5 "
    // plus that result.
    val nextPaymentDate = "${model.nextPaymentDate.dayOfMonth} " +
            Utils.setMonth(model.nextPaymentDate.month.value.toString(), context)
    val view = LocalView.current
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = AlifTheme.colors.surface500,
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.credits_one_days_credits),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The due date shows the "tomorrow" string instead of the date when model.tomorrow
                // is set. It turns red when any payment is overdue or the payment is due tomorrow:
                // overdueCount 0 with tomorrow true gives red "tomorrow", and overdueCount 2 with
                // tomorrow false gives a red date.
                TitleWithInfoBody(
                    title = stringResource(R.string.date_of_maturity),
                    info = if (model.tomorrow) stringResource(R.string.tomorow) else nextPaymentDate,
                    hasWarning = model.overdueCount > 0 || model.tomorrow
                )
                Spacer(modifier = Modifier.width(40.dp))
                TitleWithInfoBody(
                    title = stringResource(R.string.credits_overdue_label_payment_amount),
                    info = model.nextPaymentAmount.asString(),
                    hasWarning = false
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            AlifProgressBar(model.paidProgress)
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TitleWithInfoBody(
                    title = stringResource(R.string.tranche_paid),
                    info = model.paidAmount.asString(),
                    hasWarning = false
                )
                TitleWithInfoBody(
                    title = stringResource(R.string.remained),
                    info = model.remainingAmount.asString(),
                    hasWarning = false
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The overdue label and its spacer are added only when a model is supplied, so without
            // one the button follows the 16dp spacer directly.
            if (overdueLabelModel != null) {
                OverdueLabel(overdueLabelModel)
                Spacer(modifier = Modifier.height(16.dp))
            }
            DefaultButton(
                text = stringResource(id = R.string.payment)
            ) {
                // The bundle carries a fixed "id" value of "9" as a string, plus the credit number
                // under "account". It is handed to the dispatcher rather than the NavController,
                // so the payment screen is reached through the intent handler.
                val bundle = bundleOf(
                    "id" to "9",
                    "account" to model.creditNumber
                )
                navigationDispatcher(
                    SalomNavigationIntent.NavigateCreditsPayContainerFragment(
                        bundle
                    )
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
fun TitleWithInfoBody(title: String, info: String, hasWarning: Boolean) {
    // The title is always drawn muted in basic300; only the value switches to the error colour
    // when hasWarning is true.
    val infoColor = if (hasWarning)
        AlifTheme.colors.error else AlifTheme.colors.basic500
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = 4.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
        Text(
            text = info,
            color = infoColor,
            style = AlifTheme.typography.body1,
        )
    }
}

@Composable
fun Body(
    credits: List<OneDayCreditUiModel>,
    promptCosed: Boolean,
    onCreditItemClicked: (OneDayCreditUiModel) -> Unit,
    navigationDispatcher: (SalomNavigationIntent) -> Unit,
    onPromptClose: () -> Unit
) {
    val view = LocalView.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The prompt is drawn only while it has not been closed. Its close action goes to
        // onPromptClose, and its trailing callback opens the FAQ through the dispatcher.
        if (!promptCosed) {
            Prompt(
                stringResource(R.string.credits_one_days_reference_info),
                onPromptClose
            ) {
                // The FAQ bundle passes a string resource id as the title, a fixed section number,
                // and expandQuestion set to false.
                val bundle = bundleOf(
                    "titleId" to R.string.cash_loan,
                    "sectionID" to 11,
                    "expandQuestion" to false
                )
                navigationDispatcher(SalomNavigationIntent.NavigateFaqFragment(bundle))
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The heading is formatted with the list size and upper-cased with Kotlin's
        // locale-invariant uppercase(). An empty list still shows this heading, with a count of
        // zero and no items below.
        Text(
            text = stringResource(id = R.string.credits_one_days_item_count, credits.size).uppercase(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.caps
        )
        // Every credit is composed eagerly inside the parent's vertical scroll rather than in a
        // lazy list, so all items are built at once whatever their count.
        credits.forEach {
            CreditItem(it, onCreditItemClicked)
        }
        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Composable
fun CreditItem(credit: OneDayCreditUiModel, onClicked: (OneDayCreditUiModel) -> Unit) {
    // Padding comes before clickable in the modifier chain, so the 6dp vertical gap around each
    // card does not react to taps; only the card area does.
    Card(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .clickable {
                onClicked(credit)
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = AlifTheme.colors.surface500
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = credit.subTitle.asString(),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )
            // The expiration line appears only when overdueText is non-null; otherwise the
            // subtitle is followed directly by the title.
            if (credit.overdueText != null) {
                // Both spans are 14sp and take only the font style (normal or italic) from body3,
                // not its font family or weight. The label is red with a trailing space, and the
                // overdue text that follows is in basic500.
                val overdueText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = AlifTheme.colors.error,
                            fontSize = 14.sp,
                            fontStyle = AlifTheme.typography.body3.fontStyle
                        )
                    ) {
                        append(stringResource(R.string.credits_expiration) + " ")
                    }
                    withStyle(
                        SpanStyle(
                            color = AlifTheme.colors.basic500,
                            fontSize = 14.sp,
                            fontStyle = AlifTheme.typography.body3.fontStyle
                        )
                    ) {
                        append(credit.overdueText.asString())
                    }
                }
                Text(
                    text = overdueText,
                    modifier = Modifier
                        .padding(bottom = 3.dp)
                )
            }
            Text(
                text = credit.title.asString(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(16.dp))
            AlifProgressBar(credit.paidProgress)
            Spacer(modifier = Modifier.height(12.dp))
            // SpaceBetween places paid at the left edge, remaining in the middle, and the current
            // payment at the right edge, with the last column's text right-aligned.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.tranche_paid),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                    Text(
                        text = credit.paidAmount.asString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.remained),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                    Text(
                        text = credit.remainingAmount.asString(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    val nextPayment = credit.nextPaymentAmount.asString()
                    // The current payment turns red only when activeOverdueDays is positive: 0
                    // days gives basic500, and 3 days gives the error colour.
                    val nextPaymentColor = if (credit.activeOverdueDays > 0)
                        AlifTheme.colors.error else AlifTheme.colors.basic500
                    Text(
                        text = stringResource(R.string.current_payment),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.body3
                    )
                    Text(
                        text = nextPayment,
                        color = nextPaymentColor,
                        style = AlifTheme.typography.body1
                    )
                }
            }
        }
    }
}
