/*
 * Shows the penalties charged on an installment credit, with their total, in a scrolling list.
 * PenaltyScreen gets its view model through Hilt, collects the view model's UI state and passes
 * the State object down through PenaltyContent to TotalAmountSection, so each of these reads the
 * current value itself. The list opens with a header holding the summed total and a penalty
 * description that ends in a tappable "more details" link. The header is followed by one row per
 * penalty with its formatted date and amount. Tapping the link opens its address through a view
 * intent.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.text.SimpleDateFormat
import java.util.Locale
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.PenaltyItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.TotalAmountItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.PenaltyViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.PenaltyViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.PenaltyUiState

@Destination
@Composable
fun PenaltyScreen(
    creditId: Int,
    penaltyPercent: Int,
    navigator: DestinationsNavigator,
    viewModel: PenaltyViewModel = hiltViewModel<PenaltyViewModelImpl>()
) {
    // Collection runs only while the lifecycle is at least started, so the screen shows the latest
    // state again when it returns to the foreground.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The scaffold's top padding is added to the status bar offset applied on its own modifier.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            ProfileAppBarView(
                title = stringResource(R.string.penalties),
                onBackClick = { navigator.navigateUp() })
        },
        backgroundColor = AlifTheme.colors.background,
        contentColor = AlifTheme.colors.background,
        content = { paddingValues ->
            PenaltyContent(paddingValues, uiState)
        }
    )
}

@Composable
fun PenaltyContent(
    paddingValues: PaddingValues,
    uiState: State<PenaltyUiState>
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .background(AlifTheme.colors.background)
    ) {
        val penalties = uiState.value.penalties

        // The total section is the first item, so it scrolls away with the rows that follow.
        item { TotalAmountSection(uiState) }
        items(penalties) {
            // Month names follow the device locale.
            val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            // When Utils.createDate yields null, the row shows an empty date instead of failing.
            val date = Utils.createDate(it.date)?.let(sdf::format) ?: ""
            // Amounts are shown with no fractional digits, and the UZS label is appended on the
            // next line.
            val amount = it.amount.round().toCurrencyFormat(digits = 0)
            PenaltyItem(date, "$amount ${stringResource(R.string.currency_uzs)}")
        }
    }
}

@Composable
fun TotalAmountSection(uiState: State<PenaltyUiState>) {
    val context = LocalContext.current

    Spacer(Modifier.size(24.dp))

    // The total starts at zero, so an empty list shows a total of 0. For example, amounts 1000 and
    // 2500 give 3500.
    var overallAmount = 0L
    uiState.value.penalties.forEach {
        overallAmount += it.amount
    }

    TotalAmountItem(
        Utils.currencyFormatter(
            context,
            overallAmount.round(),
            SettingsHelper.walletCurrency
        )
    )

    Spacer(Modifier.size(16.dp))

    // The percent comes from the UI state with a percent sign appended, so 5 becomes "5%".
    val description = stringResource(
        R.string.nasia_penalty_desc,
        "${uiState.value.penaltyPercent}%"
    )
    val details = stringResource(R.string.more_details)
    val text = "$description $details"
    val annotatedString = buildAnnotatedString {
        append(text)

        // The whole text is first drawn in grey, and the link style below is layered over its own
        // range.
        addStyle(
            style = SpanStyle(color = AlifTheme.colors.basic300),
            start = 0,
            end = text.length
        )

        // The details label follows the description and a space, so a 40-character description
        // puts the label at offset 41. A 12-character label then ends at 53.
        val startIndex = text.indexOf(details)
        val endIndex = startIndex + details.length
        addStyle(
            style = SpanStyle(
                color = AlifTheme.colors.primary500,
                textDecoration = TextDecoration.Underline
            ),
            start = startIndex,
            end = endIndex
        )

        // The link is tagged with the "more details" label itself
        addStringAnnotation(
            details,
            "https://savollar.islom.uz/s/151579",
            start = startIndex,
            end = endIndex
        )
    }

    // One intent is created per composition, and its data is set only when the link is tapped.
    val intent = Intent(Intent.ACTION_VIEW)

    ClickableText(
        modifier = Modifier.fillMaxWidth(),
        text = annotatedString,
        style = AlifTheme.typography.body3,
        onClick = { offset ->
            annotatedString.getStringAnnotations(details, offset, offset).firstOrNull()?.let {
                // This runs only when the tap falls inside the link, because the lookup uses the
                // same tag as the annotation and a zero-width range at the tap offset. Failures to
                // start the activity are caught so that the tap does not crash the screen.
                try {
                    intent.data = Uri.parse(it.item)
                    ContextCompat.startActivity(context, intent, null)
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    )
}
