/*
 * Shows the apply button once the view model's state is no longer loading, and passes the current
 * state to it. When tapped, the button runs OpenTipsFeeAction, which may raise the amount before
 * it navigates.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

internal class ApplySectionContent(
    private val viewModel: TipsMainViewModel,
    private val navController: NavController,
) {
    @Composable
    fun Content() {
        // The state is read once per composition, so both the visibility check and the enabled
        // check use the same values.
        val state = viewModel.uiState.value
        if (!state.isLoading) {
            val containerModifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(16.dp)
            Box(modifier = containerModifier, contentAlignment = Alignment.TopStart) {
                // Enabled only for a non-zero actualLimit and an amount no higher than totalLimit
                // cut to an integer. For example, with a totalLimit of 500.9, 500 passes and 501
                // does not.
                DefaultButton(
                    text = stringResource(id = R.string.tips_apply),
                    enabled = state.actualLimit != 0f && state.amount <= state.totalLimit.toInt(),
                    onClick = OpenTipsFeeAction(viewModel = viewModel, navController = navController),
                )
            }
        }
    }
}
