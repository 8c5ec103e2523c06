/*
 * Supplies the screen's top bar as a composable function object, with the provider title (or an
 * empty title when no provider is known) and a back button that calls navigateBack.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import androidx.compose.runtime.Composable

import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar

internal class TopAppBarContent(
    private val providerCategory: ProvidersPayload?,
    private val navigateBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomTopAppBar(
            title = providerCategory?.title ?: "",
            onBackClicked = { navigateBack() },
        )
    }
}
