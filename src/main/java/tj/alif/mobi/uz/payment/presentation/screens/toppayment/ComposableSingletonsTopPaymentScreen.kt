/*
 * Defines a top-level composable lambda, so one instance is created and shared by every caller.
 */
package tj.alif.mobi.uz.payment.presentation.screens.toppayment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.uz.payment.presentation.components.ProviderLoadingSection

/**
 * Runs inside a LazyItemScope, so it is meant as a lazy list item: it puts 20 dp of space above
 * ProviderLoadingSection.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(20.dp)); ProviderLoadingSection() }
