/*
 * Draws a hint line and two radio rows that choose between the keys "male" and "female", with no
 * selection state of its own. The caller passes the current key in `selected` and gets each tap
 * through `onSelected`, so a choice only shows as checked once the caller recomposes with the new
 * value. In each row, both the radio button and its label send the same key, so tapping either
 * picks that option.
 */
package tj.alif.mobi.profile.presentation.screens.profile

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
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun GenderRadioGroup(hint: String, selected: String, onSelected: (String) -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // The hint sits above both rows with its own 16dp side padding, inside the column's
            // 16dp padding, so it starts further in than the radio buttons.
            Text(
                text = hint,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Start,
                style = AlifTheme.typography.body2
            )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The check is an exact, case-sensitive match, so any other value, such as an empty
            // string or "Male", leaves both buttons unchecked.
            RadioButton(
                selected = selected == "male",
                onClick = { onSelected("male") },
                colors = RadioButtonDefaults.colors(
                    selectedColor = AlifTheme.colors.primary500,
                    unselectedColor = AlifTheme.colors.surface300,
                    disabledColor = AlifTheme.colors.surface300,
                ),
            )
            // A tap on the label sends the same key as the radio button. With `indication = null`
            // the label shows no ripple, and `remember` keeps one interaction source for this
            // label across recompositions.
            Text(
                text = stringResource(R.string.profile_man),
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onSelected("male") },
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2
            )
        }
        // This row copies the first one, using the key "female". A change to padding, colours or
        // matching in one row has to be made in the other row too.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = selected == "female",
                onClick = { onSelected("female") },
                colors = RadioButtonDefaults.colors(
                    selectedColor = AlifTheme.colors.primary500,
                    unselectedColor = AlifTheme.colors.surface300,
                    disabledColor = AlifTheme.colors.surface300,
                ),
            )
            // This label works like the first one, with its own remembered interaction source, and
            // sends "female".
            Text(
                text = stringResource(R.string.profile_woman),
                modifier = Modifier
                    .padding(start = 12.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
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
