/*
 * Renders the empty placeholder for the home list as a lazy-list item, and its action opens the
 * same add-favorite screen as the add-payment button. It needs the same shared UI state and
 * navigator.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.myhome.presentation.component.MyHomeEmptyState
import tj.alif.mobi.myhome.presentation.destinations.AddFavoriteToMyHomeDestination
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState

/**
 * Built once with the state holder and navigator; invoking it with a LazyItemScope emits the
 * placeholder content.
 */
class EmptyStateItem (
    private val uiState: State<MyHomeUiState>,
    private val navigator: DestinationsNavigator
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        // Fills the item's space, with the content placed at the top-start corner.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed 100 dp gap that pushes the placeholder down from the top of the list.
            Spacer(modifier = Modifier.height(100.dp))
            // The trailing lambda runs on the placeholder's action and reads the state only at
            // that moment; null data means no navigation.
            MyHomeEmptyState {
                uiState.value.data?.let { navigator.navigate(AddFavoriteToMyHomeDestination(it)) }
            }
        }
    }
}
