/*
 * Shows a merchant's address block from a UI state: five loading placeholders while addresses
 * load, otherwise a title with the address count and at most three address rows. When more than
 * three addresses exist, an outlined button opens a bottom sheet with the full list and the
 * merchant name. The section reads uiState.value directly, so it recomposes whenever that State
 * changes.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.ArrayList
import tj.alif.mobi.core.ui.components.buttons.BtnOutlineIcon
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData
import tj.alif.mobi.feature.uz.installment.destinations.MerchantAddressBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.MerchantAddressItemLoading
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.merchant.MerchantAddressItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantDetailUiState

/**
 * Takes the State holder rather than its value, and reads loading, address and merchant name
 * fields from it.
 */
@Composable
fun MerchantAddressSection(
    uiState: State<MerchantDetailUiState>,
    navigator: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // Loading takes precedence over any addresses already present; when not loading and the
        // list is empty, only the top spacer is drawn.
        if (uiState.value.loadingAddress) {
            repeat(5) {
                MerchantAddressItemLoading()
            }
        } else if (uiState.value.address.isNotEmpty()) {
            // The count covers the whole list, not only the rows shown: with 7 addresses the title
            // ends in " (7)" while three rows appear.
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.nasia_store_address)+" (${uiState.value.address.size})",
                style = AlifTheme.typography.title1,
                color = AlifTheme.colors.basic500
            )

            // Caps the inline list at three, so size 5 shows indices 0, 1 and 2, and size 3 shows
            // all three.
            if(uiState.value.address.size > 3){
                repeat(3){
                    MerchantAddressItem(uiState.value.address[it])
                }
            } else uiState.value.address.forEach {
                MerchantAddressItem(it)
            }

            // Uses the same threshold as the cap above, so the button appears exactly when rows
            // were hidden.
            if (uiState.value.address.size > 3) {
                Spacer(modifier = Modifier.height(8.dp))
                // The click copies the addresses into an ArrayList for the destination argument
                // and passes an empty name when the merchant name is null.
                BtnOutlineIcon(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.nasia_all_list),
                    iconId = R.drawable.ic_show_list_burger,
                    iconColor = AlifTheme.colors.primary500,
                    onClick = {
                        navigator.navigate(
                            MerchantAddressBottomSheetDestination(
                                MerchantAddressArg(
                                    data = ArrayList<MerchantAddressData>(uiState.value.address),
                                    merchantName = uiState.value.merchantData.name ?: ""
                                )
                            )
                        )
                    }
                )
            }
        }
    }
}
