/*
 * Renders the activity-area part of a form: a title, then either a loading shimmer or a
 * dropdown-style button. The choice between them depends on uiState.value.loading, and the button
 * label and colour come from uiState.value.selectedActivityArea. Because these values are read
 * during composition, the section recomposes whenever the State changes. Tapping the button only
 * navigates to ActivityAreaBottomSheetDestination; nothing here changes the selection itself.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.ActivityAreaBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.IconButton
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.FormIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FormUiState

@Composable
fun ActivityAreaSection(
    uiState: State<FormUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (FormIntent) -> Unit
) {
    Text(
        text = stringResource(R.string.field_of_activity),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.title1
    )
    Spacer(Modifier.size(12.dp))
    // While loading is true, the button is replaced by a shimmer, so no tap can open the sheet
    // yet.
    if (!uiState.value.loading) {
        val placeholder = uiState.value.selectedActivityArea
        // With a selection, its body text is shown in basic500; with null, the fallback string is
        // shown in the dimmer basic300, marking the field as empty.
        IconButton(
            text = placeholder?.body ?: stringResource(R.string.choose_date_range),
            color = if (placeholder != null) AlifTheme.colors.basic500 else AlifTheme.colors.basic300,
            icon = R.drawable.ic_arrow_down_12,
            onClick = {
                navigator.navigate(ActivityAreaBottomSheetDestination)
            }
        )
    } else {
        // Fixed 54dp height with the same 12dp rounded clip keeps a placeholder of button-like
        // shape in place until loading ends.
        ShimmerEffectItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.LightGray)
        )
    }
}
