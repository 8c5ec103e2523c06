/*
 * Holds two composable lambdas as top-level values, so every caller shares one instance instead of
 * building a new one.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.main

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.R

/**
 * Back-arrow icon tinted with the theme's basic500 colour and labelled "back" for accessibility.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda-1`: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_arrow_back_white_24dp),
        contentDescription = "back",
        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
    )
}

/**
 * Draws nothing when invoked.
 */
@Suppress("ktlint:standard:function-naming")
internal val `lambda-2`: @Composable () -> Unit = {}
