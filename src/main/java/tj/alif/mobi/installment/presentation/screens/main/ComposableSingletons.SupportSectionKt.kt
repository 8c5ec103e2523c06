/*
 * Provides three fixed icon contents, using the ic_phone, ic_chat and ic_whatapps drawables, for
 * slots that take a Row content block; each is 24dp, tinted with the theme's former colour and has
 * no content description.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object `ComposableSingletons$SupportSectionKt` {
  /**
   * A null content description leaves the icon out of accessibility announcements, so the
   * surrounding row must carry the label; the RowScope receiver means it can only be invoked
   * inside a Row content block.
   */
  val lambda_1: @Composable RowScope.() -> Unit = {
      Icon(
          painter = painterResource(
              id = R.drawable.ic_phone
          ),
          contentDescription = null,
          modifier = Modifier.Companion.size(24.dp),
          tint = AlifTheme
              .colors
              .former
      )
  }
  val lambda_2: @Composable RowScope.() -> Unit = {
      Icon(
          painter = painterResource(
              id = R.drawable.ic_chat
          ),
          contentDescription = null,
          modifier = Modifier.Companion.size(24.dp),
          tint = AlifTheme
              .colors
              .former
      )
  }
  val lambda_3: @Composable RowScope.() -> Unit = {
      Icon(
          painter = painterResource(
              id = R.drawable.ic_whatapps
          ),
          contentDescription = null,
          modifier = Modifier.Companion.size(24.dp),
          tint = AlifTheme
              .colors
              .former
      )
  }
}
