/*
 * Holds two fixed composable lambdas that each draw the passport ID series resource string; they
 * differ only in the theme typography style used, body4 for the first and body2 for the second.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object `ComposableSingletons$CustomPassportIDScreenKt` {
  val lambda_1: @Composable () -> Unit = {
      Text(
          text = stringResource(R.string.my_id_passport_id_series),
          style = AlifTheme
              .typography
              .body4
      )
  }
  val lambda_2: @Composable () -> Unit = {
      Text(
          text = stringResource(R.string.my_id_passport_id_series),
          style = AlifTheme
              .typography
              .body2
      )
  }
}
