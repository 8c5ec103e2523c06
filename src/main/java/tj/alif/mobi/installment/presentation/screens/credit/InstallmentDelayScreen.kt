/*
 * Shows a penalties screen for an installment: a back-navigable app bar over a scrollable column
 * that shows the summed penalty amount, a description with the penalty percent and a tappable
 * "more details" link, then one row per penalty with its date and amount. InstallmentDelayScreen
 * only builds the frame and hands the list and percent to InstallmentPenaltyComponent, which does
 * all the summing, formatting and link handling.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import java.text.SimpleDateFormat
import java.util.Locale
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.InstallmentPenalty
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.components.penalty.PenaltyItem
import tj.alif.mobi.installment.presentation.components.penalty.TotalAmountItem
import tj.alif.mobi.presentation.component.ProfileAppBarView

/**
 * The back action pops the navigation stack through the given NavController, so this screen has no
 * state of its own.
 */
@Composable
fun InstallmentDelayScreen(
    penalties: List<InstallmentPenalty>,
    penaltyPercent: Int,
    navController: NavController
) {
    Surface(color = AlifTheme.colors.background) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = ConstantsUtils.statusBarPadding.dp),
            topBar = {
                ProfileAppBarView(
                    title = stringResource(id = R.string.penalties),
                    onBackClick = { navController.navigateUp() }
                )
            },
            content = { paddingValues ->
                InstallmentPenaltyComponent(paddingValues, penalties, penaltyPercent)
            }
        )
    }
}

@Composable
fun InstallmentPenaltyComponent(
    paddingValues: PaddingValues,
    penalties: List<InstallmentPenalty>,
    penaltyPercent: Int
) {
    // The current Context is read once and used both to format currency and to start the browser
    // activity from the click handler.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Every penalty row is built eagerly inside a vertically scrolling Column rather than a
        // lazy list, so each item is composed at once.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(24.dp))
            // The total is summed on every recomposition, e.g. amounts 150 and 250 give 400; an
            // empty list gives 0, which is still formatted and shown.
            var totalAmount = 0L
            penalties.forEach { totalAmount += it.amount }
            TotalAmountItem(Utils.currencyFormatter(context, totalAmount.round(), SettingsHelper.walletCurrency))
            Spacer(modifier = Modifier.size(16.dp))

            // The percent is passed as a format argument with a percent sign appended, so a
            // penaltyPercent of 5 becomes "5%".
            val descriptionWithPercent = stringResource(id = R.string.nasia_penalty_desc, "$penaltyPercent%")
            val moreDetail = stringResource(id = R.string.more_details)
            // The link text is joined after a single space, so it always sits at the end of the
            // paragraph.
            val newStr = "$descriptionWithPercent $moreDetail"

            val annotatedString = AnnotatedString.Builder().apply {
                append(newStr)
                // A base color covers the whole string first; the link style added next overrides
                // it only within its own range.
                addStyle(SpanStyle(color = AlifTheme.colors.basic300), 0, newStr.length)

                // indexOf returns the first occurrence and the end index is exclusive, e.g. a
                // 20-character description and a 12-character link give 21 to 33.
                val startIndex = newStr.indexOf(moreDetail)
                val endIndex = startIndex + moreDetail.length

                addStyle(SpanStyle(
                    color = AlifTheme.colors.primary500,
                    textDecoration = TextDecoration.Underline),
                    startIndex,
                    endIndex)

                // The tag is the link text itself and the annotation holds the target address;
                // onClick looks both up again by the same tag.
                addStringAnnotation(
                    tag = moreDetail,
                    annotation = "https://savollar.islom.uz/s/151579",
                    start = startIndex,
                    end = endIndex
                )
            }.toAnnotatedString()

            // Открыть ссылку в браузере
            val intent = Intent(Intent.ACTION_VIEW)
            // The lookup uses start equal to end at the tapped offset, so only a tap inside the
            // link range returns an annotation; taps elsewhere do nothing.
            ClickableText(
                text = annotatedString, modifier = Modifier.fillMaxWidth(),
                style = AlifTheme.typography.body3, onClick = { offset ->
                    // Если оффсет находится внутри диапазона
                    annotatedString.getStringAnnotations(
                        tag = moreDetail,
                        start = offset,
                        end = offset
                    ).firstOrNull()?.also { span ->
                        try {
                            // One Intent is shared across taps and its data is replaced on each
                            // tap before the activity is started.
                            intent.data = Uri.parse(span.item)
                            ContextCompat.startActivity(context, intent, null)
                        } catch (e: Exception) {
                            // Any failure to open the link, such as no app being able to handle
                            // the Intent, is caught and printed so the tap cannot crash the
                            // screen.
                            e.printStackTrace()
                        }
                    }
                })

            // Rows follow the list order exactly as given; no sorting is applied here.
            for (i in penalties.indices) {
                // If createDate yields null, the row shows an empty date string instead of
                // failing.
                val localDate = Utils.createDate(penalties[i].date)
                // The pattern gives a two-digit day, the full month name in the device locale and
                // a four-digit year.
                val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                PenaltyItem(
                    date = localDate?.let { dateFormat.format(it) } ?: "",
                    amount = Utils.currencyFormatter(
                        context,
                        penalties[i].amount.round(),
                        SettingsHelper.walletCurrency
                    )
                )
            }
        }
    }
}
