/*
 * Renders the EUR requisites tab from the view model's EUR state. It shows a loading indicator, a
 * scrollable column of correspondent bank, beneficiary bank and remittance sections, or an error.
 * Nothing else is drawn and no event is sent from here.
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

/**
 * With the default hiltViewModel(), the instance comes from the nearest ViewModelStoreOwner, so
 * tabs placed under the same owner share one CardPropsViewModel and its state.
 */
@Composable
fun EurScreen(
    model: CardPropsViewModel = hiltViewModel(),
) {
    val state = model.eurPropsData
    val value = state.value
    val requisiteFile = value.usdPropsPayload

    // Branch order sets the priority: loading wins over a present payload, and a payload wins over
    // an error. When none of the three holds, the screen draws nothing.
    if (value.isLoading)
        ShowLoading(
        )
    else if (value.usdPropsPayload != null)
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // requisiteFile is a separate local taken before the null check, so the safe call stays
        // even inside this branch. Each section gets its nullable field and the lowercase "eur"
        // tag.
        CorrespondentBankComponent(requisiteFile?.correspondentBankInfo, currency = "eur")

        Spacer(modifier = Modifier.height(12.dp))

        BeneficiaryBankComponent(requisiteFile?.beneficiaryBankInfo, currency = "eur")

        Spacer(modifier = Modifier.height(12.dp))

        RemittanceDetailsComponent(requisiteFile?.remittanceDetails, currency = "eur")

        // This last spacer leaves 12.dp of padding below the final section inside the scroll.
        Spacer(modifier = Modifier.height(12.dp))

    }
    else if (value.error != null) {
        ShowError(value.error)
    }
}
