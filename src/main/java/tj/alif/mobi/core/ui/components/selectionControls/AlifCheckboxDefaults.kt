/*
 * Builds the themed checkbox color set from five caller colors, remembered so recompositions reuse
 * one instance. Unpassed colors fall back to theme values.
 */
package tj.alif.mobi.core.ui.components.selectionControls

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import tj.alif.mobi.core.ui.theme.AlifTheme

object AlifCheckboxDefaults {

    /**
     * disabledUncheckedColor defaults to checkedColor at disabled alpha, so passing only
     * checkedColor also changes it; disabledCheckedColor stays tied to theme primary500.
     */
    @Composable
    fun colors(
        checkedColor: Color = AlifTheme.colors.primary500,
        uncheckedColor: Color = AlifTheme.colors.surface300,
        checkmarkColor: Color = AlifTheme.colors.former,
        disabledCheckedColor: Color = AlifTheme.colors.primary500
            .copy(alpha = ContentAlpha.disabled),
        disabledUncheckedColor: Color = checkedColor
            .copy(alpha = ContentAlpha.disabled),
    ): AlifCheckboxColors {

        // Keyed on all five inputs, so a new color set is built only when one of them changes.
        return remember(
            checkedColor,
            uncheckedColor,
            checkmarkColor,
            disabledCheckedColor,
            disabledUncheckedColor
        ) {
            // Inputs land in differently named slots: the caller's checkmarkColor fills the
            // checked slot and, at alpha 0, the unchecked slot, while checkedColor feeds the
            // checkmark and unchecked box slots.
            AlifDefaultCheckboxColors(
                checkedColor = checkmarkColor,
                uncheckedColor = checkmarkColor.copy(alpha = 0f),
                checkmarkColor = checkedColor,
                disabledCheckedColor = checkedColor.copy(alpha = 0f),
                disabledUncheckedColor = disabledCheckedColor,
                disabledIndeterminateColor = disabledCheckedColor.copy(alpha = 0f),
                checkedBorderColor = disabledUncheckedColor,
                uncheckedBoxColor = checkedColor,
                uncheckedBorderColor = uncheckedColor,
                disabledBorderColor = disabledCheckedColor,
                disabledIndeterminateBorderColor = disabledUncheckedColor,
            )
        }

    }


}
