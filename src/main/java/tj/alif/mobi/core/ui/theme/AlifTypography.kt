/*
 * Holds the app's whole type scale as one immutable value. Each constructor default is built by
 * the private style helper from a font size, a weight and a line height in sp, all on the AlsHauss
 * family. Several roles share identical values: title1, headingM and displaySmallMedium are all
 * 20sp Medium on 26sp lines, so they are separate fields that render the same. Being a data class,
 * a theme can replace one role with copy and keep the rest. Only caps adds letter spacing on top
 * of the helper's output.
 */
package tj.alif.mobi.core.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import tj.alif.mobi.core.ui.R

/**
 * The app's text styles, read through AlifTheme.typography. All are set in ALS Hauss (the fonts in
 * res/font); the name gives the role and the suffix the weight where a role has two.
 */
@Immutable
data class AlifTypography(
    val huge: TextStyle = style(40, FontWeight.Bold, 48),
    val display1: TextStyle = style(34, FontWeight.Bold, 40),
    val display2: TextStyle = style(28, FontWeight.Bold, 34),
    val display2Medium: TextStyle = style(28, FontWeight.Medium, 34),
    val display3: TextStyle = style(24, FontWeight.Bold, 30),
    val display4: TextStyle = style(20, FontWeight.Bold, 26),
    val displaySmallMedium: TextStyle = style(20, FontWeight.Medium, 26),
    val heading3: TextStyle = style(24, FontWeight.Bold, 30),
    val heading5: TextStyle = style(18, FontWeight.Bold, 24),
    val headingM: TextStyle = style(20, FontWeight.Medium, 26),
    val title1: TextStyle = style(20, FontWeight.Medium, 26),
    val title2: TextStyle = style(18, FontWeight.Bold, 24),
    val title2Medium: TextStyle = style(18, FontWeight.Medium, 24),
    val title3: TextStyle = style(16, FontWeight.Bold, 22),
    val title4: TextStyle = style(14, FontWeight.Bold, 20),
    val subtitle1: TextStyle = style(16, FontWeight.Medium, 22),
    val subtitle1b: TextStyle = style(16, FontWeight.Bold, 22),
    val subtitle2: TextStyle = style(14, FontWeight.Medium, 20),
    val subtitle3: TextStyle = style(12, FontWeight.Medium, 16),
    val body1: TextStyle = style(16, FontWeight.Normal, 22),
    val body2: TextStyle = style(14, FontWeight.Normal, 20),
    val body3: TextStyle = style(12, FontWeight.Normal, 16),
    val body3Medium: TextStyle = style(12, FontWeight.Medium, 16),
    val body4: TextStyle = style(10, FontWeight.Normal, 14),
    val paragraph1: TextStyle = style(16, FontWeight.Normal, 24),
    val base: TextStyle = style(14, FontWeight.Normal, 20),
    val compactMedium: TextStyle = style(13, FontWeight.Medium, 16),
    val caption: TextStyle = style(12, FontWeight.Normal, 16),
    val caption1: TextStyle = style(11, FontWeight.Normal, 14),
    val caps: TextStyle = style(12, FontWeight.Medium, 16).copy(letterSpacing = 0.5.sp),
    val tiny1: TextStyle = style(10, FontWeight.Medium, 12),
    val tiny2: TextStyle = style(10, FontWeight.Normal, 12),
    val tiny3: TextStyle = style(8, FontWeight.Normal, 10),
    val button: TextStyle = style(16, FontWeight.Medium, 20),
    val button1: TextStyle = style(16, FontWeight.Medium, 20),
    val button2: TextStyle = style(14, FontWeight.Medium, 18),
    val buttonM: TextStyle = style(14, FontWeight.Medium, 18),
) {
    // Members shared by every instance; the defaults above call style at construction, so AlsHauss
    // is already set up by then.
    companion object {
        /**
         * Maps the three weights the scale uses to their font files; every style call above passes
         * Normal, Medium or Bold, so each style lands on a file of its own weight.
         */
        val AlsHauss = FontFamily(
            Font(R.font.als_hauss_regular, FontWeight.Normal),
            Font(R.font.als_hauss_medium, FontWeight.Medium),
            Font(R.font.als_hauss_bold, FontWeight.Bold),
        )

        /** The system sans-serif at 14sp, for the few texts drawn outside the ALS Hauss scale. */
        val InterRegular14 = TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Normal, fontSize = 14.sp)

        /**
         * Turns plain integers into sp, e.g. style(12, FontWeight.Medium, 16) gives 12sp medium
         * text on 16sp lines for subtitle3; other TextStyle fields stay at their defaults.
         */
        private fun style(size: Int, weight: FontWeight, lineHeight: Int) = TextStyle(
            fontFamily = AlsHauss,
            fontWeight = weight,
            fontSize = size.sp,
            lineHeight = lineHeight.sp,
        )
    }
}
