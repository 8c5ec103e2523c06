/*
 * Draws a back-arrow icon button whose click sends NavigateBack through the given dispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

@Composable
internal fun NavigationIconContent(
    navigationDispatcher: (CardAllIntent) -> Unit
) {
  // Keyed on the dispatcher, so the same click object survives recomposition and is rebuilt only
  // when the dispatcher changes.
  val onBackClick = remember(navigationDispatcher) { NavigateBackAction(navigationDispatcher) }
  IconButton(onClick = onBackClick) {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
  }
}
