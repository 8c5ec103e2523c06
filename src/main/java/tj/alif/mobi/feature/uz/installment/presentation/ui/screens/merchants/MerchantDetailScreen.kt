/*
 * Shows a merchant's details. MerchantDetailScreen collects the view model's UI state, tied to the
 * lifecycle, and sets up a Scaffold with a back-only app bar. It then hands the state holder, the
 * scaffold's content padding and the navigator to MerchantDetailContent. That composable stacks
 * the info section above the address section.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.MerchantDetailViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.MerchantDetailViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.MerchantDetailUiState

/**
 * Takes the State holder rather than its value, so the value is read inside the sections it is
 * passed to.
 */
@Composable
fun MerchantDetailContent(
    paddingValues: PaddingValues,
    uiState: State<MerchantDetailUiState>,
    navigator: DestinationsNavigator
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))

        MerchantInfoSection(uiState)

       // Only the address section receives the navigator, so navigation from the body can start
       // only there.
       MerchantAddressSection(uiState, navigator)
    }
}

@Composable
fun MerchantDetailScreen(
    navigator: DestinationsNavigator,
    viewModel: MerchantDetailViewModel = hiltViewModel<MerchantDetailViewModelImpl>()
) {
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = AlifTheme.colors.background,
        topBar = {
            ProfileAppBarView(
                modifier = Modifier
                    .padding(top = ConstantsUtils.statusBarPadding.dp),
                backgroundColor = AlifTheme.colors.background,
                title = "",
                height = ConstantsUtils.toolbarHeight.dp,
                onBackClick = remember(navigator) { { navigator.navigateUp() } }
            )
        }
    ) { contentPadding ->
        MerchantDetailContent(contentPadding, uiState, navigator)
    }
}
