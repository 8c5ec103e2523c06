/*
 * Draws one card row with a card icon, two or three lines of text, a toggle switch and an optional
 * divider below it. The composable holds no state. The switch position comes only from isChecked,
 * and each toggle is only reported through onCheckedChange, so the caller must update isChecked
 * for the switch to move. isVirtual swaps which strings fill the two main text lines.
 */
package tj.alif.mobi.core.ui.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Silences the magic-number lint rule for the literal dp sizes used throughout the layout.
 */
@Suppress("MagicNumber")
@Composable
fun CardSwitch(
    cardName: String,
    maskedNumber: String,
    @DrawableRes iconCard: Int,
    isEnabled: Boolean = true,
    isVirtual: Boolean = false,
    hasUnderLine: Boolean = true,
    isChecked: Boolean,
    errorText: String = "",
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(iconCard),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(40.dp),
            )

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) lets the text take all width left after the icon, spacers and switch, so
            // the switch stays pinned to the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // For a virtual card, the lower line shows a fixed resource string in primary500
                // and the upper line shows cardName. Otherwise the upper line shows maskedNumber
                // and the lower line shows cardName in basic300.
                val title = if (isVirtual) stringResource(R.string.monitoring_free) else cardName
                val titleColor = if (isVirtual) AlifTheme.colors.primary500 else AlifTheme.colors.basic300
                val number = if (isVirtual) cardName else maskedNumber
                Text(
                    modifier = Modifier,
                    text = number,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2,
                    textAlign = TextAlign.Start,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    modifier = Modifier,
                    text = title,
                    color = titleColor,
                    style = AlifTheme.typography.body3,
                    textAlign = TextAlign.Start,
                )

                // With the default empty errorText, the third line and its spacer are skipped
                // entirely, so the row keeps its two-line height.
                if (errorText.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        modifier = Modifier,
                        text = errorText,
                        color = AlifTheme.colors.error,
                        style = AlifTheme.typography.body3,
                        textAlign = TextAlign.Start,
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // onCheckedChange is passed straight through, and with isEnabled false the switch
            // ignores taps and the callback is not invoked.
            Switch(
                checked = isChecked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier,
                enabled = isEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AlifTheme.colors.primary500,
                    checkedTrackColor = AlifTheme.colors.primary75,
                    uncheckedThumbColor = AlifTheme.colors.former,
                    uncheckedTrackColor = AlifTheme.colors.basic200,
                ),
            )
        }
        // The 68dp start inset equals 16dp row padding plus the 40dp icon plus the 12dp spacer, so
        // the divider begins under the text column rather than under the icon.
        if (hasUnderLine) {
            Divider(
                modifier = Modifier
                    .padding(
                        start = 68.dp,
                    ),
                color = AlifTheme.colors.special400,
                thickness = 0.5.dp,
            )
        }
    }
}
