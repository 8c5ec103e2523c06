/*
 * Renders the "add payment" button as a lazy-list item; a click opens the add-favorite screen for
 * the current home data held in the shared UI state.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.buttons.BtnOutlineIcon
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.presentation.destinations.AddFavoriteToMyHomeDestination
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState

/**
 * Holds the UI state and the navigator so that a list can call this object for each item slot
 * without passing them again.
 */
class AddPaymentItem (
    private val uiState: State<MyHomeUiState>,
    private val navigator: DestinationsNavigator
) {
    /**
     * Reads the UI state only inside the click lambda, so each click uses the latest data; if that
     * data is null, the click does nothing.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        // Full-width outlined button, 52 dp high, with 16 dp side and 20 dp vertical padding.
        BtnOutlineIcon(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .fillMaxWidth()
                .height(52.dp),
            text = stringResource(id = R.string.my_home_add_payment),
            iconId = R.drawable.ic_plus,
            onClick = {
                uiState.value.data?.let { navigator.navigate(AddFavoriteToMyHomeDestination(it)) }
            },
        )
    }
}
