/*
 * Draws the empty state for the applications list: a box the size of the list's viewport that
 * holds the shared EmptyScreen with the no-applications text.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.EmptyScreen

/**
 * List item filling the list's viewport when there are no applications.
 */
@Composable
internal fun LazyItemScope.ApplicationEmptyItem() {
  // fillParentMaxSize needs the LazyItemScope receiver, so this can only be called as a lazy list
  // item.
  Box(
    modifier = Modifier.fillParentMaxSize(),
  ) {
    EmptyScreen(
      stringResource(R.string.nasia_no_applies),
    )
  }
}
