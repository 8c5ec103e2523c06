/*
 * Renders the RUB requisites tab from rubPropsData, with the same loading, content or error switch
 * as the EUR tab. Its column shows beneficiary bank, beneficiary info and remittance sections,
 * with no correspondent bank section.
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
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components.BeneficiaryInfoComponent
import tj.alif.mobi.feature.tj.cards.presentation.screens.visaprops.components.RemittanceDetailsComponent

/**
 * The default hiltViewModel() resolves from the nearest ViewModelStoreOwner, so this tab reads the
 * same CardPropsViewModel instance as sibling tabs under that owner.
 */
@Composable
fun RubScreen(
    model: CardPropsViewModel = hiltViewModel(),
) {
    val state = model.rubPropsData
    val value = state.value
    val requisiteFile = value.rubPropsPayload

    // Loading is checked first, then a non-null payload, then an error. If the payload and the
    // error are both null while not loading, the tab stays empty.
    if (value.isLoading)
        ShowLoading()
    else if (value.rubPropsPayload != null)
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .background(AlifTheme.colors.surface500),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each section takes a nullable field through a safe call on requisiteFile and the
            // lowercase "rub" tag. The 12.dp spacers separate the sections and also pad after the
            // last one.
            BeneficiaryBankComponent(requisiteFile?.beneficiaryBankInfo, currency = "rub")
            Spacer(modifier = Modifier.height(12.dp))
            BeneficiaryInfoComponent(requisiteFile?.beneficiaryInfo, currency = "rub")
            Spacer(modifier = Modifier.height(12.dp))
            RemittanceDetailsComponent(requisiteFile?.remittanceDetails, currency = "rub")
            Spacer(modifier = Modifier.height(12.dp))
        }
    else if (value.error != null) {
        ShowError(value.error)
    }

}
