/*
 * Renders the USD tab from the view model's USD state, with the same loading, payload and error
 * precedence as the TJS tab. It reads its own usdPropsData state rather than the TJS one. Once a
 * payload is present it stacks three blocks: correspondent bank, then beneficiary bank, then
 * remittance details, each followed by a 12dp spacer. When the state is not loading and holds
 * neither a payload nor an error, the tab stays blank.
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
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components.CorrespondentBankComponent
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components.RemittanceDetailsComponent

@Composable
fun UsdScreen(
    model: CardPropsViewModel = hiltViewModel()
) {

    val uiState = model.usdPropsData.value

    val list = uiState.usdPropsPayload

    // A true isLoading wins over any payload already present; the column only appears once loading
    // ends with a non-null payload.
    if (uiState.isLoading) ShowLoading() else if (uiState.usdPropsPayload != null) {

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(AlifTheme.colors.surface500),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The correspondent bank block appears only on this tab and sits above the
                // beneficiary bank block.
                CorrespondentBankComponent(
                    list?.correspondentBankInfo,
                    currency = "usd"
                )

                Spacer(Modifier.height(12.dp))

                BeneficiaryBankComponent(
                    list?.beneficiaryBankInfo,
                    currency = "usd"
                )

                Spacer(Modifier.height(12.dp))

                RemittanceDetailsComponent(
                    list?.remittanceDetails,
                    currency = "usd"
                )

                Spacer(Modifier.height(12.dp))
            }
    } else {
        // This branch is reached when not loading and the payload is null.
        uiState.error?.let {
            ShowError(message = uiState.error)
        }
    }
}
