/*
 * Shows the app bar for the activity area upload screen. Tapping back pops one entry from the
 * navigator. The title is exampleData's header, or an empty string while exampleData is null, and
 * the top padding comes from the status bar constant.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaFileUploadUiState

@Composable
fun AppBarSection(
    uiState: State<ActivityAreaFileUploadUiState>,
    navigator: DestinationsNavigator,
) {
    ProfileAppBarView(
        modifier = Modifier.padding(top = ConstantsUtils.statusBarPadding.dp),
        onBackClick = { navigator.popBackStack() },
        title = uiState.value.exampleData?.header ?: "",
        height = 81.dp,
    )
}
