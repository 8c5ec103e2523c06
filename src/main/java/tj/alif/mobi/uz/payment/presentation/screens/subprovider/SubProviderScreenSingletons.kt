/*
 * Holds two composable list-item lambdas: one surrounds the loading section with 20dp of space
 * above and 10dp below, and the other shows the not-found section with no spacing.
 */
package tj.alif.mobi.uz.payment.presentation.screens.subprovider

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.uz.payment.presentation.components.ProviderLoadingSection
import tj.alif.mobi.uz.payment.presentation.components.ProviderNotFoundSection

/**
 * Because these are properties of an object, each lambda is built once, and every access returns
 * that same instance.
 */
internal object SubProviderScreenSingletons {
    // List item shown while providers are loading
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
        ProviderLoadingSection()
        Spacer(Modifier.height(10.dp))
    }

    // List item shown when no provider was found
    val lambda_2: @Composable LazyItemScope.() -> Unit = {
        ProviderNotFoundSection()
    }
}
