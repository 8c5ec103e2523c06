/*
 * Defines three lambdas with the LazyItemScope.(index) shape used by lazy list item builders. Each
 * draws one placeholder and then an 8 dp spacer. The index is ignored, so every item looks the
 * same.
 */
package tj.alif.mobi.core.ui.components.mainscreen.shimmers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The trailing width spacer sets the gap between neighbouring items in a horizontal row.
 */
@Suppress("ObjectLiteralToLambda", "UnusedReceiverParameter")
internal val cardsShimmerItem: @Composable (LazyItemScope.(index: Int) -> Unit) = {
    CardsShimmer()
    Spacer(modifier = Modifier.width(8.dp))
}

@Suppress("ObjectLiteralToLambda", "UnusedReceiverParameter")
internal val myHomeShimmerItem: @Composable (LazyItemScope.(index: Int) -> Unit) = {
    MyHomeShimmer()
    Spacer(modifier = Modifier.width(8.dp))
}

@Suppress("ObjectLiteralToLambda", "UnusedReceiverParameter")
internal val serviceShimmerItem: @Composable (LazyItemScope.(index: Int) -> Unit) = {
    ServiceShimmer()
    Spacer(modifier = Modifier.width(8.dp))
}
