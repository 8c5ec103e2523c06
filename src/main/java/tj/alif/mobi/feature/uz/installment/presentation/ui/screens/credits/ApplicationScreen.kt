/*
 * Shows the list of installment applications. The screen collects the view model's UI state with
 * lifecycle awareness and places the content under a Scaffold whose top bar pops the navigator
 * back stack. The content composable chooses one of three branches in order: loading placeholders,
 * an empty-state message, or one row per item. The state is passed as a State rather than a value,
 * so its fields are read inside the list builder.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.components.empty_screens.EmptyScreen
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.ApplicationItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.ApplicationViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.ApplicationViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ApplicationsUiState

/**
 * The view model defaults to the Hilt-provided ApplicationViewModelImpl, but any
 * ApplicationViewModel can be passed in.
 */
@Destination
@Composable
fun ApplicationScreen(
    navigator: DestinationsNavigator,
    viewModel: ApplicationViewModel = hiltViewModel<ApplicationViewModelImpl>()
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new emission
    // recomposes whatever reads this State.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ProfileAppBarView(
                title = stringResource(R.string.nasia_all_applies),
                onBackClick = {
                    navigator.popBackStack()
                }
            )
        },
        content = { paddingValues ->
            ApplicationContent(
                paddingValues = paddingValues,
                uiState = uiState
            )
        }
    )
}

@Composable
fun ApplicationContent(
    paddingValues: PaddingValues,
    uiState: State<ApplicationsUiState>
) {
    // Only the Scaffold's top inset is applied, which keeps the list below the app bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = paddingValues.calculateTopPadding())
            .background(AlifTheme.colors.surface400)
    ) {
        // Order matters. Loading is checked first, so placeholders show even when items is
        // non-empty. The empty message appears only when loading is false and items is empty.
        when {
            uiState.value.loading -> {
                item {
                    // All ten placeholders are emitted inside a single lazy item rather than as
                    // separate items.
                    LoadingSection()
                }
            }

            uiState.value.items.isEmpty() -> {
                item {
                    EmptyScreen(
                        title = stringResource(R.string.nasia_empty_credit_history),
                        description = stringResource(R.string.nasia_empty_credit_history_desc),
                        iconId = R.drawable.ic_empty_data_history
                    )
                }
            }

            uiState.value.items.isNotEmpty() -> {
                // No keys are given, so rows are identified by their position in the list.
                items(uiState.value.items) {
                    ApplicationItem(it)
                }
            }
        }
    }
}

@Composable
fun LoadingSection() {
    // Ten fixed rows each take 60dp of height plus an 8dp spacer, giving 10 × 68 = 680dp in total.
    repeat(10) {
        // The background comes after clip, so it is drawn inside the 12dp rounded corners.
        ShimmerEffectItem(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(60.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AlifTheme.colors.surface400)
        )

        Spacer(Modifier.height(8.dp))
    }
}
