/*
 * Holds one shared composable lambda that draws a tab-row indicator in transparent color, so a tab
 * row using it shows no visible indicator.
 */
package tj.alif.mobi.profile.presentation.screens.theme.uz

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsUzThemeScreenKt {
  // Tab indicator that is drawn fully transparent
  @JvmField
  val lambda_1: @Composable (List<TabPosition>) -> Unit = {
    TabRowDefaults.Indicator(color = Color.Transparent)
  }

}
