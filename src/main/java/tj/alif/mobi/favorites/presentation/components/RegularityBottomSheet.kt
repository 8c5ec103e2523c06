/*
 * Renders a bottom-sheet picker that lists seven payment regularities as selectable rows, marking
 * the one equal to the passed-in value. It keeps no selection state of its own: a tap only reports
 * the row's Regularity and its label resource through onItemClicked. The check mark moves only
 * when the caller recomposes this sheet with the new value. Each row follows one pattern: build a
 * string resource, resolve it for display with the current context, compare the row's enum value
 * with the input, and hand both values back on click.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.favorites.presentation.model.uiState.Regularity

/**
 * With no argument the one-time row starts checked. The callback gets the unresolved
 * UiText.StringResource along with the enum, so the caller can show or store the chosen label
 * without mapping the enum back to a string.
 */
@Composable
fun RegularityBottomSheet(
    regularity: Regularity = Regularity.SINGLE,
    onItemClicked: (clickedRegularity: Regularity, uiText: UiText.StringResource) -> Unit
) {
    // Only the top corners are rounded, so the card reads as a sheet rising from the bottom edge,
    // with square lower corners.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.surface500
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spacer has no size of its own, so the 12dp top padding gives it its height,
            // spacing the drag line from the card edge.
            Spacer(Modifier.padding(top = 12.dp))
            UiUtils.BottomSheetTopCenterLine()

            // The 16dp padding applies to the title and the rows only, leaving the handle area
            // above at full card width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.autopayments_regularity),
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )

                Spacer(Modifier.height(8.dp))

                // The context is read once and reused by every asString call below to turn each
                // resource into display text.
                val context = LocalContext.current

                // разовый
                val oneTimePayment = UiText.StringResource(R.string.autopayments_one_time)
                // checked is true only when the input equals this row's value, so at most one row
                // shows as selected. Tapping a row does not change checked here; it changes only
                // when the caller passes back the regularity it received. The lambda captures the
                // same oneTimePayment object used for the title, so the reported label matches the
                // text shown.
                SelectListItem(
                    title = oneTimePayment.asString(context),
                    checked = regularity == Regularity.SINGLE,
                    onItemClick = {
                        onItemClicked(
                            Regularity.SINGLE,
                            oneTimePayment
                        )
                    }
                )

                // ежедневно
                val everyDay = UiText.StringResource(R.string.autopayments_every_day)
                SelectListItem(
                    title = everyDay.asString(context),
                    checked = regularity == Regularity.DAILY,
                    onItemClick = {
                        onItemClicked(
                            Regularity.DAILY,
                            everyDay
                        )
                    }
                )

                // еженедельно
                val everyWeek = UiText.StringResource(R.string.autopayments_every_week)
                SelectListItem(
                    title = everyWeek.asString(context),
                    checked = regularity == Regularity.WEEKLY,
                    onItemClick = {
                        onItemClicked(
                            Regularity.WEEKLY,
                            everyWeek
                        )
                    }
                )

                // ежемесячно
                val everyMonth = UiText.StringResource(R.string.autopayments_every_month)
                SelectListItem(
                    title = everyMonth.asString(context),
                    checked = regularity == Regularity.MONTHLY,
                    onItemClick = {
                        onItemClicked(
                            Regularity.MONTHLY,
                            everyMonth
                        )
                    }
                )

                // каждые 30 дней
                val everyThirtyDays = UiText.StringResource(R.string.autopayments_every_thirty_days)
                // This row is a separate enum value from the monthly row above. Choosing one shows
                // the other unchecked on the next recomposition, because only the single input
                // value is compared.
                SelectListItem(
                    title = everyThirtyDays.asString(context),
                    checked = regularity == Regularity.EVERY_THIRTY_DAYS,
                    onItemClick = {
                        onItemClicked(
                            Regularity.EVERY_THIRTY_DAYS,
                            everyThirtyDays
                        )
                    }
                )

                // ежеквартально
                val everyQuarter = UiText.StringResource(R.string.autopayments_every_quarter)
                SelectListItem(
                    title = everyQuarter.asString(context),
                    checked = regularity == Regularity.QUARTERLY,
                    onItemClick = {
                        onItemClicked(
                            Regularity.QUARTERLY,
                            everyQuarter
                        )
                    }
                )

                // ежегодно
                val everyYear = UiText.StringResource(R.string.autopayments_every_year)
                // The yearly row closes the list; the list has no fallback row, so any other input
                // value leaves all seven rows unchecked.
                SelectListItem(
                    title = everyYear.asString(context),
                    checked = regularity == Regularity.YEARLY,
                    onItemClick = {
                        onItemClicked(
                            Regularity.YEARLY,
                            everyYear
                        )
                    }
                )
            }
        }
    }
}
