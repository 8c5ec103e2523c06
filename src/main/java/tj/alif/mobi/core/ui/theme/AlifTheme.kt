package tj.alif.mobi.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Values come from composition locals, so they can be read only inside a composable and follow the
 * nearest provided theme.
 */
object AlifTheme {
    val colors: AlifColors
        @Composable get() = LocalAlifColors.current

    val typography: AlifTypography
        @Composable get() = LocalAlifTypography.current

    val shapes: androidx.compose.material3.Shapes
        @Composable get() = androidx.compose.material3.MaterialTheme.shapes
}

// Outside an AlifTheme the colours are unspecified, so a missing theme shows instead of passing.
val LocalAlifColors = staticCompositionLocalOf { AlifColors.unspecifiedColors() }

val LocalAlifTypography = staticCompositionLocalOf { AlifTypography() }

/**
 * Provides the light or dark palette, following the system setting unless told, and the text
 * styles to the content.
 */
@Composable
fun AlifTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) AlifColors.darkThemeColors() else AlifColors.lightThemeColors()
    CompositionLocalProvider(
        LocalAlifColors provides colors,
        LocalAlifTypography provides AlifTypography(),
        content = content
    )
}
