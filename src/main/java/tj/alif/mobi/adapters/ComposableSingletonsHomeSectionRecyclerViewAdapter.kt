/*
 * Two composable lambdas: one shows the currency navigation with an empty category click handler,
 * the other wraps it in AlifTheme.
 */
package tj.alif.mobi.adapters

import androidx.compose.runtime.Composable
import tj.alif.currency_presentation.navigation.CurrencyNavigation
import tj.alif.mobi.core.ui.theme.AlifTheme

internal val currencyNavigationContent: @Composable () -> Unit = {
    CurrencyNavigation(
        onCategoryClick = {},
    )
}

internal val currencyScreenContent: @Composable () -> Unit = {
    AlifTheme(
        content = currencyNavigationContent
    )
}
