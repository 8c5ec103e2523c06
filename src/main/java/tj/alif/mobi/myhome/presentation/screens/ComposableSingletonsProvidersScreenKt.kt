/*
 * Holds two reusable lazy list contents for the providers screen: a loading row for each indexed
 * slot, ignoring the index, and a single slot that shows ProviderNotFoundSection.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import tj.alif.mobi.myhome.presentation.component.LoadingProviderItem

internal object `ComposableSingletons$ProvidersScreenKt` {
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
        LoadingProviderItem()
    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            ProviderNotFoundSection()
        }
}
