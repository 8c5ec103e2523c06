package tj.alif.mobi.core.ui.theme

import androidx.compose.runtime.Composable

/**
 * Values come from composition locals, so they can be read only inside a composable and follow the
 * nearest provided theme.
 */
object AlifTheme {
    val colors: AlifColors
        @Composable get() = LocalAlifColors.current

    val typography: AlifTypography
        @Composable get() = LocalAlifTypography.current
}
