/*
 * Renders one DurationBalances as a fixed 104dp square card, with a label and the formatted
 * initial amount at the top and a gradient badge with the formatted duration pinned to the bottom.
 * Both strings come from Utils helpers that take the current Context. The composable holds no
 * state, so each recomposition reformats both strings from the item.
 */
package tj.alif.mobi.salom.presentation.screens.limitsservice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.credit.DurationBalances
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.data.utils.Utils

/**
 * A fixed DurationBalances built from positional arguments; the function's parameter of the same
 * name shadows it inside LimitServiceItem.
 */
private val item = DurationBalances(
    4,
    "month",
    4000000,
    3500
)

@Composable
fun LimitServiceItem(item: DurationBalances) {
    val context = LocalContext.current
    // initialAmount is passed to the formatter as its toString() text, and the returned string is
    // shown as is.
    val initialAmount =
        Utils.convertDiramToSomoniWithFormatter(context, item.initialAmount.toString())
    // The card has a fixed 104dp size, so long formatted amounts or durations must fit inside that
    // square; elevation 0 leaves only the surface400 fill to set it apart.
    Card(
        modifier = Modifier
            .size(104.dp),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = AlifTheme.colors.surface400,
        elevation = 0.dp
    ) {
        // fillMaxHeight gives this column the card's full height, which the weighted Spacer below
        // needs in order to push the badge to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.limits_service_info_screen_limit),
                    color = AlifTheme.colors.basic200,
                    style = AlifTheme.typography.body3
                )
                Spacer(
                    modifier = Modifier.padding(
                        start = 3.dp
                    )
                )
                Text(
                    text = initialAmount,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )
            }

            // The weight takes all vertical space left after the top block and the badge, so the
            // badge sits against the card's bottom edge whatever the amount text's height.
            Spacer(modifier = Modifier.weight(1f))

            // The 12dp start padding insets only the badge's left edge; fillMaxWidth lets it run
            // to the card's right edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the top-start corner is clipped here; the other corners follow the card's
                // own 12dp rounded shape.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 12.dp))
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFF2DCB85),
                                    Color(0xFF28A08C)
                                ),
                            )
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The duration text is built from the number, its type and the Context.
                    val duration = Utils.formattedDuration(
                        item.duration,
                        item.durationType,
                        LocalContext.current
                    )
                    Text(
                        text = duration,
                        modifier = Modifier.padding(3.dp),
                        color = AlifTheme.colors.former,
                        style = AlifTheme.typography.body3
                    )
                }
            }
        }
    }
}
