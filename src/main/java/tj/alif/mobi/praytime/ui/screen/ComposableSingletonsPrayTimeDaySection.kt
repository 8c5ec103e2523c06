/*
 * Provides two fixed composable lambdas that draw the left and right swipe drawables, each tinted
 * with the theme's basic500 color, and differing only in the drawable resource.
 */
package tj.alif.mobi.praytime.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.praytime.R

/**
 * ColorFilter.tint replaces the drawable's own colors with basic500, and the null
 * contentDescription means screen readers skip it.
 */
internal val daySectionLeftSwipeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.left_swipe),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
    )
}
/**
 * Mirrors the left icon with only the resource changed, so any tint or styling change has to be
 * made in both.
 */
internal val daySectionRightSwipeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.right_swipe),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
    )
}
