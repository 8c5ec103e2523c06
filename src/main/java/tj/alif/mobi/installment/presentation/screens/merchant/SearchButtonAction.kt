/*
 * Renders a search icon button as an object that can stand in for a @Composable RowScope.() ->
 * Unit lambda, whose receiver goes unused. A tap only sets the view model's search widget state to
 * OPENED, leaving any visible change to whatever observes that state.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel
import tj.alif.mobi.installment.presentation.viewmodels.uistates.SearchWidgetState

class SearchButtonAction(private val merchantViewModel: MerchantViewModel) :
    @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(receiver: RowScope) {
        IconButton(onClick = {
            merchantViewModel.updateSearchWidgetState(SearchWidgetState.OPENED)
        }) {
            // The icon uses the basic600 theme color and the same 10 dp padding as the back button
            // icon.
            SearchIcon(primaryColor = AlifTheme.colors.basic600,
                modifier = Modifier.padding(10.dp))
        }
    }
}
