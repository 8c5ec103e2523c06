/*
 * Holds reusable lazy list content for the pay-all screen: a PayAllListItem for each indexed slot,
 * plus two single-slot spacers of 8 dp and 60 dp.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.myhome.presentation.component.PayAllListItem

internal object `ComposableSingletons$PayAllMainScreenKt` {
    /**
     * The index is ignored, so every slot renders the same PayAllListItem.
     */
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
        PayAllListItem()
    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(8.dp)
            )
        }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(60.dp)
            )
        }
}
