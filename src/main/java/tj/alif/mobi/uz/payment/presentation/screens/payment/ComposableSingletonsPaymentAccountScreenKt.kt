/*
 * Holds two fixed composable lambdas in a singleton object, so each is created once and shared by
 * every caller.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

object ComposableSingletonsPaymentAccountScreenKt {
    /**
     * Back arrow tinted with the theme's basic500 color.
     */
    internal val lambda1: @Composable () -> Unit = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "arrowBack", tint = AlifTheme.colors.basic500) }

    /**
     * The LazyItemScope receiver lets it serve as a list item that adds 100 dp of height.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(100.dp)) }
}
