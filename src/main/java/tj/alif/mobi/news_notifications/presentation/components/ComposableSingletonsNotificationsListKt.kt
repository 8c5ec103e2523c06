/*
 * Holds two reusable composable lambdas for lazy-list items that show loading placeholders.
 */
package tj.alif.mobi.news_notifications.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.unit.dp

@Suppress("ClassName", "FunctionName", "RedundantVisibilityModifier")
public object ComposableSingletonsNotificationsListKt {
  /**
   * Receives the item index but ignores it, so every item looks the same: a 20 dp gap followed by
   * a notification shimmer.
   */
  internal val lambda_1: @Composable @UiComposable LazyItemScope.(Int) -> Unit =
      @Composable
      @UiComposable
      { it: Int ->
      Spacer(modifier = Modifier.height(20.dp))
      NotificationShimmer()
      }

  /**
   * Also ignores the index and draws one news loading shimmer, with no gap above it.
   */
  internal val lambda_2: @Composable @UiComposable LazyItemScope.(Int) -> Unit =
      @Composable
      @UiComposable
      { it: Int ->
        NewsLoadingShimmer()
      }
}
