/*
 * Shows the add-card entry in a lazy list item; clicking it navigates to the add-card screen.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.components.mainscreen.cards.AddCardItem

@Composable
private fun LazyItemScope.InVoicePayAddCardItem(
    navigator: DestinationsNavigator
) {
    AddCardItem {
        // Navigation goes by the raw route string, not a generated destination.
        navigator.navigate("add_card_screen")
    }
}
