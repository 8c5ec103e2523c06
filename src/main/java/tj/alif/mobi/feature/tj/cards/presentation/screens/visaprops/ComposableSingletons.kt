/*
 * Holds one shared composable lambda that draws the back-arrow drawable as an icon with an empty
 * content description and the theme's basic500 tint.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

internal object ComposableSingletons {
  // Back arrow icon tinted with the theme's basic500 color
  val lambda1: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_back),
    contentDescription = "",
    tint = AlifTheme.colors.basic500)
  }
}
