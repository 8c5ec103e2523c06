/*
 * Renders a bottom block with a tinted shield icon beside a notice text, then a confirm button. As
 * a ColumnScope extension, it takes the parent column's leftover height and pushes its content to
 * the bottom. imePadding lifts that content above the on-screen keyboard. The caller sets the
 * button's enabled and loading states and receives taps through addClick.
 */
package tj.alif.mobi.core.ui.components.cards.add_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Both flags default to false, so the button stays disabled and shows no loader unless the caller
 * passes true.
 */
@Composable
fun ColumnScope.CardConfirmItem(
    enable: Boolean = false,
    hasLoading: Boolean = false,
    addClick: () -> Unit,
) {
    // weight(1f) is only available because the function extends ColumnScope; with
    // Arrangement.Bottom, the unused height collects above the row and button.
    Column(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .weight(1f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Padding comes before size, so the icon draws at 18dp but occupies 18dp by 34dp (18
            // plus 8 above and below).
            Image(
                painter = painterResource(id = R.drawable.ic_shield),
                contentDescription = "",
                modifier =
                    Modifier
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                        .size(18.dp),
                colorFilter = ColorFilter.tint(color = AlifTheme.colors.basic300),
            )
            Spacer(Modifier.width(8.dp))

            // weight(1f) gives the text all width left after the icon and spacer, so long text
            // wraps instead of overflowing the row.
            Text(
                text = stringResource(R.string.privacy_policy_otp),
                modifier = Modifier.weight(1f),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body4,
            )
        }
        Spacer(Modifier.height(16.dp))

        DefaultButton(
            text = stringResource(R.string.add),
            enabled = enable,
            hasLoading = hasLoading,
            onClick = addClick,
        )
        Spacer(Modifier.height(16.dp))
    }
}
