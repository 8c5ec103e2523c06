/*
 * Lays out the panel for an identified profile in one full-width column that starts at the
 * top-left. The limit card comes first, then the credit-expired and MyId warnings, then the main
 * credit section, each group separated by a 12 dp gap. All children read the same state holder,
 * and only the limit card receives the intent dispatcher.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.azo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.MainCreditSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.identwarning.CreditExpiredWarningSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.identwarning.MyIdWarningSection
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun AzoState(
    uiState: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit,
    navigator: DestinationsNavigator
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LimitCardBlock(uiState, navigator, onEventDispatcher)
        // Modifier.size sets 12 dp on both axes, and inside a Column only the height matters, so
        // it acts as the vertical gap.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.size(12.dp))

        CreditExpiredWarningSection(uiState = uiState, navigator = navigator)
        // Receives only the state, unlike the warning above it, which also gets the navigator.
        MyIdWarningSection(uiState)
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.size(12.dp))

        MainCreditSection(uiState = uiState, navigator = navigator)
    }

}
