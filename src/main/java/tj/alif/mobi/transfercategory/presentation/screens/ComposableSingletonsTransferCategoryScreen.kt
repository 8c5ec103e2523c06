/*
 * Holds two reusable composable lambdas for lazy list content: one draws a TransferCategoryShimmer
 * for each indexed item, the other a fixed 12dp spacer.
 */
package tj.alif.mobi.transfercategory.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.transfercategory.presentation.components.TransferCategoryShimmer

internal object ComposableSingletonsTransferCategoryScreen {
  /**
   * The index argument is ignored, so every indexed item renders the same placeholder.
   */
  internal val lambda1: @Composable (LazyItemScope.(Int) -> Unit) = @Composable { _ ->
    TransferCategoryShimmer()
  }


  internal val lambda2: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Spacer(modifier = Modifier.height(12.dp))
  }
}
