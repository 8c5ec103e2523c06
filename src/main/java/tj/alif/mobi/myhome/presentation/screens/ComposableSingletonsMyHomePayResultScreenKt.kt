/*
 * Keeps one reusable lambda for a single lazy list slot that only reserves 32 dp of vertical
 * space.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$MyHomePayResultScreenKt` {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                    modifier = Modifier.height(32.dp)
                )
        }
}
