/*
 * Renders one card row in a balance list: the card icon, the balance text, the last six characters
 * of the masked number joined to the card name, and a round check badge, followed by an indented
 * divider. The badge keeps its own checked state, seeded from isChecked. Tapping the badge flips
 * that state and then calls onClick, and isHidden turns the tap off. That single state sets the
 * badge's border width, its fill color and whether the checkmark is drawn.
 */
package tj.alif.mobi.core.ui.components.mainscreen.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun BalanceShowItem(
    balance: String,
    cardName: String,
    maskedNumber: String,
    iconCard: Int,
    isChecked: Boolean,
    isHidden: Boolean = false,
    onClick: () -> Unit,
) {
    // remember has no key, so isChecked is read only on first composition, and later values from
    // the caller do not reset checkState. After that, only the badge tap changes it.
    var checkState by remember { mutableStateOf(isChecked) }
    // An unchecked badge gets a 1dp outline around its surface500 fill. A checked badge drops the
    // outline because the primary500 fill already marks it.
    val border = if (checkState) {
        0.dp
    } else {
        1.dp
    }
    val backgroundBadgeColor = if (checkState) {
        AlifTheme.colors.primary500
    } else {
        AlifTheme.colors.surface500
    }

    Box(
        modifier = Modifier
            .wrapContentSize()
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(iconCard),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .size(40.dp)
                )
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the text column all the width left over, which pushes the badge
                // to the row's right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = Utils.removeDiram(balance, stringResource(R.string.currency_uzs)),
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Start,
                        style = AlifTheme.typography.subtitle2
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // takeLast(6) returns the whole string when it is shorter, so "1234" with name
                    // "Visa" shows "1234 • Visa".
                    Text(
                        text = maskedNumber.takeLast(6) + " • " + cardName,
                        color = AlifTheme.colors.basic300,
                        textAlign = TextAlign.Start,
                        style = AlifTheme.typography.body3
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // The 24dp circle minus 6dp padding on each side leaves 12dp, exactly the
                // checkmark's size. Because clickable comes before padding, the whole 24dp circle
                // takes taps.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(
                            width = border,
                            color = AlifTheme.colors.surface300,
                            shape = CircleShape
                        )
                        .background(backgroundBadgeColor)
                        .size(24.dp)
                        .clickable(enabled = !isHidden) {
                            // The state flips before onClick runs. The callback gets no argument,
                            // so it cannot read the new checked value from this call.
                            checkState = !checkState
                            onClick()
                        }
                        .padding(6.dp)
                ) {
                    // The checkmark is drawn only while checked, so an unchecked badge is an empty
                    // circle.
                    if (checkState) {
                        Image(
                            painter = painterResource(R.drawable.ic_checkmark),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                    }

                }
            }
            // The start padding of 68dp is 16 row padding plus 40 icon plus 12 spacer, so the
            // divider starts under the text column rather than under the icon.
            Divider(
                modifier = Modifier.padding(start = 68.dp),
                color = AlifTheme.colors.special400,
                thickness = 0.5.dp
            )
        }
    }
}
