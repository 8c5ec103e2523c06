/*
 * Draws the add-card tile as a lazy list item; tapping it navigates to the "add_card_screen" route
 * string.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.mainscreen.cards.AddCardItem

@Composable
internal fun LazyItemScope.AddCardLazyItem(navigator: DestinationsNavigator) {
    AddCardItem {
        navigator.navigate("add_card_screen")
    }
}
