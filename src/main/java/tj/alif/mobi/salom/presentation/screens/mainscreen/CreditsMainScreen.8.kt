package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.common.AmountModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

// Composables of the credits main screen: the header with total amounts,
// the history button and a limit benefit row.

@Composable
internal fun HeaderTotalAmounts(
    amountText: String,
    amounts: List<AmountModel>
) {
    // Read once here and passed to every AmountItem, so all items in the row share this Context.
    val context = LocalContext.current
    Text(
        text = amountText,
        color = AlifTheme.colors.surface100,
        style = AlifTheme.typography.body3
    )
    // No container is wrapped around these two children, so whether the Text sits above or beside
    // the row depends on the caller's layout. If amounts is empty, only the Text shows.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp),
    ) {
        items(amounts) { amount ->
            AmountItem(amount, context)
        }
    }
}

@Composable
internal fun HistoryBtn(
    onClick : () -> Unit
) {
    // The whole 48dp row handles the click, not just the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 48dp circle minus 12dp icon padding on each side leaves a 24dp icon.
        Surface(
            modifier = Modifier
                .size(48.dp),
            shape = CircleShape,
            color = AlifTheme.colors.primary400
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_history_credits),
                contentDescription = "",
                modifier = Modifier
                    .padding(12.dp)
            )
        }
        // fillMaxHeight stretches the column to the row's 48dp, so Center places the two texts in
        // the middle beside the icon, even though the row aligns to Top.
        Column(
            modifier =  Modifier
                .padding(start = 12.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.credits_payment_history),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3
            )
            Text(
                text = stringResource(id = R.string.credits_track_payments),
                color = AlifTheme.colors.basic200,
                style = AlifTheme.typography.body3
            )
        }
    }
}

@Composable
fun LimitBenefitItem(
    title : String,
    description : String
) {
    // Stacked items get 8dp above and below each, so 16dp separates neighbours.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With Top alignment, the dash stays level with the title's first line when the text
        // wraps.
        Icon(
            painter = painterResource(id = R.drawable.ic_dash),
            contentDescription = "",
            modifier = Modifier
                .width(15.dp)
                .height(16.dp),
            tint = AlifTheme.colors.primary500,
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body1
            )
            Text(
                text = description,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
        }
    }
}
