/*
 * Renders the TJS tab from the view model's TJS state. It shows a loading indicator while loading,
 * a scrollable column with beneficiary bank and remittance details once a payload exists, and
 * otherwise an error message when one is set. If the state is not loading and holds neither a
 * payload nor an error, nothing is drawn.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.ui.components.ShowError
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.CardPropsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components.BeneficiaryBankComponent
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components.RemittanceDetailsComponent

/**
 * When no model is passed, hiltViewModel() supplies one scoped to the current ViewModelStoreOwner.
 */
@Composable
fun TjsScreen(
    model: CardPropsViewModel = hiltViewModel()
) {
    val uiState = model.tjsPropsData.value

    val list = uiState.tjsPropsPayload

    // Loading is checked first, so a payload left from an earlier load stays hidden while
    // isLoading is true.
    if (uiState.isLoading) ShowLoading() else if (uiState.tjsPropsPayload != null) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(AlifTheme.colors.surface500),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Both blocks in this tab receive the same lowercase tag "tjs".
            BeneficiaryBankComponent(
                list?.beneficiaryBankInfo,
                currency = "tjs"
            )

            Spacer(Modifier.height(12.dp))

            RemittanceDetailsComponent(
                list?.remittanceDetails,
                currency = "tjs"
            )

            // This trailing spacer leaves a 12dp gap after the last block at the end of the
            // scroll.
            Spacer(Modifier.height(12.dp))
        }

    } else {
        uiState.error?.let {
            ShowError(message = uiState.error)
        }
    }
}
