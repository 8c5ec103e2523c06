/*
 * Builds the partners block of the installment screen: a 24dp gap, then a full-width column
 * holding a padded title, the shop header and the shop content. It reads nothing from uiState
 * itself; it passes the same state and intent callback to both child sections, and the navigator
 * only to the content section.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
internal fun ShopSection(
    uiState: State<InstallmentUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (InstallmentIntent) -> Unit
) {
    // This spacer comes before the Column, so it belongs to the caller's layout. Because size sets
    // both dimensions, it adds 24dp along whichever axis that parent stacks.
    Spacer(modifier = Modifier.size(24.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title gets 16dp horizontal padding. The header and content sections are placed
        // edge to edge, so any inset for them must come from inside those composables.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.nasia_our_partners),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.subtitle2
        )
        Spacer(modifier = Modifier.size(16.dp))
        ShopHeaderSection(uiState, onEventDispatcher)
        Spacer(modifier = Modifier.size(24.dp))
        ShopContentSection(uiState, navigator, onEventDispatcher)
    }
}
