/*
 * Supplies two fixed header items for a lazy list: a family status section title, and a section
 * break that ends in a second title. Both titles share the same full-width padding, basic500 color
 * and subtitle1 style, so they line up with each other.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object ComposableSingletonsInstallmentQuestionScreenKt {
  /**
   * The title fills the row width with 16 dp side insets, 20 dp above it and 8 dp below it before
   * the next item.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.family_status),
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp,
          bottom = 8.dp),
      color = AlifTheme.colors.basic500,
      style = AlifTheme.typography.subtitle1
    )
  }

  /**
   * The order is 20 dp spacer, 8 dp divider, 20 dp spacer, then the title, whose own 20 dp top
   * padding adds to the spacer and leaves 40 dp between the divider and the text.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(20.dp))
    Divider(
      color = AlifTheme.colors.surface400,
      thickness = 8.dp
    )
    Spacer(modifier = Modifier.size(20.dp))
    Text(
      text = stringResource(id = R.string.set_up_country_choose_lang),
      modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp,
          bottom = 8.dp),
      color = AlifTheme.colors.basic500,
      style = AlifTheme.typography.subtitle1
    )
  }
}
