/*
 * Renders one cashback entry as a tappable list row from a CashBackDetailPayload: a round logo,
 * the name with a deadline line, and a rate badge, followed by an inset divider. The composable
 * keeps no state of its own. Every value shown is read from the payload and the base URL on each
 * recomposition, and a tap hands that same payload back through itemClicked.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cashbacks.R

@Composable
fun CashBackMainList(cashback: CashBackDetailPayload, cashBackBaseUrl: String, itemClicked: (CashBackDetailPayload) -> Unit) {
    Column {
        // clickable comes before padding in the modifier chain, so the tap target covers the 16dp
        // padding as well as the content.
        Row(
            Modifier
                .clickable { itemClicked(cashback) }
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // A null or empty logo shows the bundled drawable directly. Otherwise the URL is plain
            // concatenation, e.g. base "img/" plus logo "a.png" gives "img/a.png", so the
            // separator must come from one of the two strings. The same drawable is the error
            // painter when loading fails.
            if (cashback.logo.isNullOrEmpty()) Image(
                painter = painterResource(id = R.drawable.history_default_qr),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
            )
            else AsyncImage(
                model = cashBackBaseUrl + cashback.logo,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                error = painterResource(id = R.drawable.history_default_qr)
            )

            // weight(1f) lets this column take all the width left over, which pushes the rate
            // badge to the row's right edge.
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {

                Text(
                    text = cashback.name,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle3,
                )

                // A non-empty deadline is passed through Utils.createDate, turned into a string,
                // and reformatted by Utils.parseHistoryDate with the two patterns shown. A null or
                // empty deadline shows the "indefinitely" string instead.
                Text(
                    text = if (cashback.parsedDeadline.isNotNullOrEmpty()) stringResource(
                        R.string.cashback_deadline_main, Utils.parseHistoryDate(
                            Utils.createDate(cashback.parsedDeadline).toString(),
                            "dd.MM.yyyy", "EEE MMM dd HH:mm:ss ZZZZ yyyy"
                        )
                    )
                    else stringResource(R.string.cashback_indefinitely),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3,
                )
            }
            // The rate is inserted as it stands with a space before the percent sign, so a rate of
            // 5 shows as "5 %".
            Text(
                text = "${cashback.rate} %",
                modifier = Modifier
                    .background(
                        color = AlifTheme.colors.primary400, shape = CircleShape
                    )
                    .padding(6.dp),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1,
            )
        }
        // The divider sits inside the outer Column, below the Row and outside its click area. It
        // is inset 16dp on each side to line up with the row's padding.
        Divider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.special400
        )
    }
}
