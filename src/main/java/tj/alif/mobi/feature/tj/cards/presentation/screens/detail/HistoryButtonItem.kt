/*
 * Shows a full-width primary history button with padding, text and icon inside a lazy list item. A
 * click sends OpenCardHistory through the supplied navigationDispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

@Composable
fun LazyItemScope.HistoryButtonItem(
    navigationDispatcher: (CardsDetailIntent) -> Unit
) {
    ButtonPrimaryL(
        modifier = Modifier.padding(16.dp),
        text = stringResource(id = R.string.uzcard_show_all_history),
        iconId = R.drawable.ic_docs_white,
        onClick = remember(navigationDispatcher) {
            { navigationDispatcher(CardsDetailIntent.OpenCardHistory) }
        }
    )
}
