/*
 * Puts a clickable "add" label into a Row, such as a top bar's actions, that sends
 * NavigateToAddCard when tapped. It is declared on RowScope, so it can only be called inside a
 * Row.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

@Composable
internal fun RowScope.TopBarActionsContent(
    navigationDispatcher: (CardAllIntent) -> Unit
) {
  // Remembered per dispatcher, so recomposition reuses the same click object.
  val onAddClick = remember(navigationDispatcher) { NavigateToAddCardAction(navigationDispatcher) }
  // Padding comes before clickable, so the 16dp horizontal margins are part of the tap area.
  Text(
      text = stringResource(R.string.add),
      modifier = Modifier
          .padding(horizontal = 16.dp)
          .clickable(onClick = onAddClick),
      color = AlifTheme.colors.primary500,
      style = AlifTheme.typography.subtitle3
  )
}
