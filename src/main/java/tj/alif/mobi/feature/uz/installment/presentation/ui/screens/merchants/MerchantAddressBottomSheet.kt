/*
 * Shows a merchant's name and a scrolling list of its addresses, filling most of the screen height
 * at most. The state comes from a view model, supplied by Hilt unless passed in. Each change to
 * that state redraws both the header and the list.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.merchant.MerchantAddressItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.MerchantAddressViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.MerchantAddressViewModelImpl

@Composable
fun MerchantAddressBottomSheet(
    model: MerchantAddressViewModel = hiltViewModel<MerchantAddressViewModelImpl>()
) {
    // The flow is collected only while the lifecycle is at least started. Reading state.value
    // inside the layout makes each new state trigger recomposition.
    val state = model.uiState.collectAsStateWithLifecycle()
    // The height is in dp units, so a 800dp screen caps the sheet at 760dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(AlifTheme.colors.background)
            .heightIn(max = (screenHeight * 0.95).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The merchant name gets a fixed suffix joined to it with a space.
        Text(
            state.value.merchantName + " do’konlari",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
        Spacer(modifier = Modifier.height(24.dp))

        // The list scrolls within whatever height is left under the capped Column.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .background(AlifTheme.colors.background),
        ) {
            // Each merchant entry gets one MerchantAddressItem. An empty list leaves only the
            // header and the spacers.
            items(state.value.merchants) {
                MerchantAddressItem(merchantAddressData = it)
            }
        }
    }
}
