/*
 * Holds two RowScope composable lambdas, built once in the init block, that each draw one line of
 * text. The first shows the card-order label in the theme's former color. The second shows the
 * skip label in primary500. Both use subtitle2 typography.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

// Button contents of HasAlifCardsBottomSheet, keyed for Compose recomposition.
object `ComposableSingletons$HasAlifCardsBottomSheetKt` {
  internal lateinit var lambda_1: @Composable RowScope.() -> Unit

  internal lateinit var lambda_2: @Composable RowScope.() -> Unit

  init {
    // The RowScope receiver is not used, and text and colors are read from resources and AlifTheme
    // each time the lambda composes.
    lambda_1 = composableLambdaInstance(-2084389430, false, @Composable { _: RowScope ->
      Text(text = stringResource(R.string.cards_order), color = AlifTheme.colors.former,
          style = AlifTheme.typography.subtitle2)
    }) as (@Composable RowScope.() -> Unit)

    lambda_2 = composableLambdaInstance(737560577, false, @Composable { _: RowScope ->
      Text(text = stringResource(R.string.welcome_page_skip),
          color = AlifTheme.colors.primary500, style = AlifTheme.typography.subtitle2)
    }) as (@Composable RowScope.() -> Unit)
  }
}
