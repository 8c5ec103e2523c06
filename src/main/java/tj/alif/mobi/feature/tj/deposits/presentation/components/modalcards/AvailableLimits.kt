/*
 * Renders a modal card that shows an AvailableLimitsData item: a centered icon and title, two
 * left-aligned rows that pair the day and month limit labels with the item's values, and one
 * button. The text and click action of that button come from the okClicked pair. All content comes
 * from the parameters, the function keeps no state of its own, and the button callback is the only
 * way it passes anything back.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.DashedLines
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.AvailableLimitsData

/**
 * Precondition: the icon, title, dayLimit and monthLimit of item must all be non-null. Each is
 * read with !!, so a null throws NullPointerException during composition instead of leaving a slot
 * empty.
 */
@Composable
fun AvailableLimitsModalCard(
    item: AvailableLimitsData,
    okClicked: Pair<() -> Unit, String>,
) {
    // With zero elevation and 8dp of outer padding, the card sits flat and inset inside the modal.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is a drawable resource id, drawn at 72dp and 24dp below the card's top
            // edge.
            Image(
                painter = painterResource(id = item.icon!!),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp),
            )
            Text(
                text = item.title!!,
                modifier = Modifier
                    .padding(top = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
            )
            // This inner column aligns its children to Start, which overrides the outer column's
            // centering so the limit rows span the full width from the left.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The row holds a label, then a dashed filler whose weight(1f) takes all the
                // leftover width and pushes the value to the right edge. Bottom alignment lines
                // the dashes up with the bottom of the texts.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.deposits_buy_currency_banner_day_limit,
                        ),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2,
                    )
                    DashedLines(Modifier.weight(1f), 2.dp, 3.dp)
                    Text(
                        text = item.dayLimit!!,
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body2,
                    )
                }
                // This Spacer gets its size only from padding, which leaves a 5dp gap between the
                // two rows.
                Spacer(modifier = Modifier.padding(top = 5.dp))
                // This row has the same layout as the day row and shows the month limit.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.deposits_buy_currency_banner_month_limit,
                        ),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2,
                    )
                    DashedLines(Modifier.weight(1f), 2.dp, 3.dp)
                    Text(
                        text = item.monthLimit!!,
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body2,
                    )
                }
            }
            // The card's column has only horizontal padding, so this 16dp bottom padding is what
            // gives the card its bottom margin.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp, bottom = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The button's label is okClicked.second, and each tap calls okClicked.first.
                DefaultButton(
                    text = okClicked.second,
                    onClick = { okClicked.first() },
                )
            }
        }
    }
}
