/*
 * Keeps two composable lambdas created once with fixed keys and tracked = false, so recomposition
 * reuses the same instances. One is a 20.dp spacer with a LazyItemScope receiver that it ignores,
 * shaped to serve as lazy-list item content. The other is a padded full-size column holding a
 * single HistoryItem titled "Новая заявка".
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Стабильные composable-лямбды экрана StatusScreen.
 */
object `ComposableSingletons$StatusScreenKt` {
    /**
     * Элемент списка с отступом [Spacer] высотой 20.dp.
     */
    @JvmField
    var lambda_1: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = -1442346807,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(20.dp))
        },
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Колонка с одним элементом истории "Новая заявка".
     */
    @JvmField
    var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 552431788,
        tracked = false,
        block = @Composable {
            // Pads all four sides by 10.dp and stacks children from the top-left.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the title is passed, so every other HistoryItem parameter keeps its
                // default.
                HistoryItem(title = "Новая заявка")
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * The LazyItemScope in the type lets callers pass this where lazy-list item content is
     * expected.
     */
    internal fun getLambda_1(): (LazyItemScope, Composer, Int) -> Unit = lambda_1
}
