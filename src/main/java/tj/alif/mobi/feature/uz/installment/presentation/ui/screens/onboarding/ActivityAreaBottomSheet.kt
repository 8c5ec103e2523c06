/*
 * Shows a bottom sheet that lists activity areas and returns the one the user taps.
 * ActivityAreaBottomSheet collects the view model's UI state and passes it to a private content
 * composable. That composable draws a drag handle and a title, then one clickable row per entry in
 * the state's activityAreaData. Tapping a row passes that entry's id up through a callback to the
 * result navigator, which navigates back with the id as the result.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.ActivityAreaViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.ActivityAreaViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaUiState

/**
 * Callers may pass any ActivityAreaViewModel; if they don't, Hilt supplies an
 * ActivityAreaViewModelImpl.
 */
@Composable
fun ActivityAreaBottomSheet(
    model: ActivityAreaViewModel = hiltViewModel<ActivityAreaViewModelImpl>(),
    resultNavigator: ResultBackNavigator<Int>,
) {
    // Collection follows the lifecycle, so the flow is only observed while the screen is at least
    // started.
    val state = model.uiState.collectAsStateWithLifecycle()
    ActivityAreaBottomSheetContent(
        state = state,
        onSelectActivity = { id ->
            resultNavigator.navigateBack(id)
        }
    )
}

/**
 * Stateless apart from the State it reads, so all navigation stays in the caller's
 * onSelectActivity lambda.
 */
@Composable
private fun ActivityAreaBottomSheetContent(
    state: State<ActivityAreaUiState>,
    onSelectActivity: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(12.dp))
        // Sheet drag handle
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    AlifTheme.colors.surface300,
                    RoundedCornerShape(20.dp)
                )
        )
        Spacer(Modifier.size(20.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.nasia_occupation),
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500
        )
        Spacer(Modifier.size(12.dp))
        LazyColumn {
            // Reading state.value here re-runs the list builder whenever the state changes; an
            // empty list leaves only the handle and title.
            val activityAreaData = state.value.activityAreaData
            // Keys come from each entry's id, so ids must be unique within the list, or LazyColumn
            // throws on duplicate keys.
            items(
                count = activityAreaData.size,
                key = { activityAreaData[it].id }
            ) { index ->
                val data = activityAreaData[index]
                // Sends the entry's id, not its index, so the result stays correct even if the
                // list is reordered.
                ActivityItem(text = data.body) {
                    onSelectActivity(data.id)
                }
            }
        }
    }
}

/**
 * Draws one text row with a divider; each row, including the last, gets its own divider.
 */
@Composable
internal fun ActivityItem(text: String, onClick: () -> Unit){
    // clickable comes before padding, so the whole padded area responds to taps.
    Text(
        modifier = Modifier
            .clickable {
                onClick()
            }
            .fillMaxWidth()
            .padding(16.dp),
        text = text,
        style = AlifTheme.typography.subtitle3,
        color = AlifTheme.colors.basic500
    )
    Divider(
        color = AlifTheme.colors.special400,
        thickness = 0.5.dp
    )
}
