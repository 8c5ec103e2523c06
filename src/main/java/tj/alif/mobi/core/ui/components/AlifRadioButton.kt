/*
 * Wraps Material's RadioButton in AlifTheme colours. AlifRadioButtonDefaults.colors gives
 * primary500 for selected, basic300 for unselected and basic200 for disabled, and a parameter can
 * replace each of them. AlifRadioButton passes all its arguments straight through.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The app's radio button: a Material radio button drawn in the theme's colours unless the caller
 * passes its own.
 */
@Composable
fun AlifRadioButton(
    checked: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = AlifRadioButtonDefaults.colors()
) {
    // A null onClick is passed on as is, so Material draws the button without its own click
    // handling.
    RadioButton(
        selected = checked,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors
    )
}

object AlifRadioButtonDefaults {
    /**
     * Composable because the default colours are read from AlifTheme in the composition.
     */
    @Composable
    fun colors(
        selectedColor: Color = AlifTheme.colors.primary500,
        unselectedColor: Color = AlifTheme.colors.basic300,
        disabledColor: Color = AlifTheme.colors.basic200
    ): RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        disabledColor = disabledColor
    )
}
