package tj.alif.mobi.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * An sRGB colour from 0..255 channel values and an alpha fraction in 0..1, as CSS rgba() takes
 * them.
 */
fun Color(red: Int, green: Int, blue: Int, alpha: Float): Color =
    Color(red = red / 255f, green = green / 255f, blue = blue / 255f, alpha = alpha)
