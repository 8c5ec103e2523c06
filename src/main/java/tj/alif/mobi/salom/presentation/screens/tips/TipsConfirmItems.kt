/*
 * Renders label/value string pairs as lazy list rows. When invoked with a LazyListScope, it adds
 * one item per pair. Each item is a column with the first string as a small caption above the
 * second string as the value.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

// Name of the top-level @Composable function that contains this lambda: "TipsConfirmBottomSheet"
internal class TipsConfirmItems(
  private val items: List<Pair<String, String>>,
) : Function1<LazyListScope, Unit> {
  override operator fun invoke(scope: LazyListScope) {
    // No key is given, so rows are tracked by position; for three pairs, indices 0 to 2 each read
    // items[index].
    scope.items(
      count =     items.size,
      key = null,
      contentType = { null },
    ) { index ->
      val item = items[index]
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The 16 dp top padding spaces each row from the previous one, including the first row.
        Text(
          text = item.first,
          modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
          color = AlifTheme.colors.basic300,
          style = AlifTheme.typography.body3,
        )
        Text(
          text = item.second,
          modifier = Modifier.fillMaxWidth(),
          color = AlifTheme.colors.basic500,
          style = AlifTheme.typography.subtitle3,
        )
      }
    }
  }
}
