/*
 * Keeps two composable item lambdas as single shared instances. Both take a LazyItemScope
 * receiver, so they run as items in a lazy list: one draws a titled header and the other draws
 * trailing space.
 */
package tj.alif.mobi.maps.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.abubakr.maps.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object ComposableSingletonsMapsListScreenKt {
  /**
   * Header item: the map_filter_terminal_title string fills the width, in basic500 color and
   * title1 style, with 16dp below it.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.map_filter_terminal_title),
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1,
        )
  }

  /**
   * Trailing item: the Spacer has no size of its own, so its height is 20dp + 20dp plus the
   * navigation bar inset. This keeps the last row above the system bar.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(vertical = 20.dp).navigationBarsPadding())
  }
}
