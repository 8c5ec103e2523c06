/*
 * Renders a two-option gender picker in Jetpack Compose: a hint label above two rows, each pairing
 * a RadioButton with a tappable text label. The caller owns the selection. It passes the current
 * value in selected and receives "male" or "female" through onSelected, and it must recompose with
 * the new value for the mark to move. Any value other than these two leaves both buttons unmarked.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.profile.R

/**
 * Nothing here holds the selection, so tapping an option changes nothing visible until the caller
 * supplies the updated selected.
 */
@Composable
fun GenderRadioGroup(
    hint: String,
    selected: String,
    onSelected: (String) -> Unit
) {

    // The column pads 16dp on each side and the hint adds its own 16dp, so the hint starts 32dp in
    // while the radio rows start at 16dp.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = hint,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.body2
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The literal "male" is both what this row compares against and what its handlers
            // report; the comparison is case-sensitive, so the caller must store exactly this
            // string.
            RadioButton(
                selected = selected == "male",
                onClick = { onSelected("male") },
                colors = RadioButtonDefaults.colors(
                    selectedColor = AlifTheme.colors.primary500,
                    unselectedColor = AlifTheme.colors.surface300,
                    disabledColor = AlifTheme.colors.surface300
                )
            )

            // Tapping the label reports the same value as the button, widening the tap target;
            // indication = null removes the ripple, and the remembered interaction source survives
            // recomposition.
            Text(
                text = stringResource(id = R.string.profile_man),
                modifier = Modifier
                    .padding(start = 12.dp, end = 16.dp, top = 10.dp, bottom = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSelected("male") },
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Mirrors the male row with "female"; the rows don't know about each other, so only
            // one being marked follows from the caller keeping a single value.
            RadioButton(
                selected = selected == "female",
                onClick = { onSelected("female") },
                colors = RadioButtonDefaults.colors(
                    selectedColor = AlifTheme.colors.primary500,
                    unselectedColor = AlifTheme.colors.surface300,
                    disabledColor = AlifTheme.colors.surface300
                )
            )

            Text(
                text = stringResource(id = R.string.profile_woman),
                modifier = Modifier
                    .padding(start = 12.dp, end = 16.dp, top = 10.dp, bottom = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSelected("female") },
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }

    }
}
