/*
 * Holds four stateless composable lambdas, each run as a lazy list item that emits a single empty
 * Spacer as vertical gap: 24 dp for lambda_1 and lambda_3, 60 dp for lambda_2 and lambda_4.
 */
package tj.alif.mobi.salom.presentation.screens.repaymentsscreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Spacer items placed in the repayments screen's lazy list.
internal object `ComposableSingletons$RepaymentsScreenKt` {

    /**
     * The LazyItemScope receiver means this can only run as the body of a lazy list item.
     */
    val lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(24.dp))
        }


    val lambda_2: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(60.dp))
        }


    val lambda_3: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(24.dp))
        }


    val lambda_4: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(60.dp))
        }
}
