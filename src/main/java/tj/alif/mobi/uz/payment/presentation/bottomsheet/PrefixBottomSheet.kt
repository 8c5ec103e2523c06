/*
 * Renders a bottom sheet that lists the prefixes held in the view model's UI state and returns the
 * tapped one to the caller through the result navigator. Each entry is drawn by PrefixItem and is
 * highlighted when it equals the state's selected value. Tapping any entry navigates back with
 * that string as the result.
 */
package tj.alif.mobi.uz.payment.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.components.PrefixItem
import tj.alif.mobi.uz.payment.presentation.viewmodels.PrefixViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.PrefixViewModelImpl

@Composable
fun PrefixBottomSheet(
    resultNavigator: ResultBackNavigator<String>,
    model: PrefixViewModel = hiltViewModel<PrefixViewModelImpl>(),
) {
    // Collection pauses while the lifecycle is below STARTED, and each new uiState emission
    // recomposes the list below.
    val state by model.uiState.collectAsStateWithLifecycle()
    Column (
        Modifier.fillMaxWidth().background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(12.dp))
        // A short, rounded 36 by 5 dp bar in the surface color, centred above the title by the
        // column's horizontal alignment.
        Box(
            Modifier.width(36.dp).height(5.dp)
                .background(AlifTheme.colors.surface300, RoundedCornerShape(20.dp))
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.prefix),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic500, style = AlifTheme.typography.title1
        )
        Spacer(Modifier.height(20.dp))
        // One row per entry, in list order; if the list holds duplicates, each copy gets its own
        // row, and all copies are highlighted when they equal selected.
        for (s in state.prefix){
            PrefixItem(s, state.selected == s){
                // Returns the tapped string even when it is already the selected one, so the
                // caller always receives a result.
                resultNavigator.navigateBack(s)
            }
        }
    }
}
