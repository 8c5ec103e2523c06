/*
 * Shows the proceed button under the identification list, but only while SendingFileSectionState
 * reports the button status as enabled. The label follows the view model's last-step flow,
 * collected as Compose state, so it switches between send and forward as the flow changes. A tap
 * asks the view model to find the next navigation target and then records a proceed event in
 * analytics.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.components.DefaultButton
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

class SendButtonItem(
    private val identificationViewModel: InstallmentIdentificationViewModel,
    private val btnStatus: State<Boolean>
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {

        // This is collected before the enabled check, so the subscription stays in composition
        // even while the button is hidden.
        val isLastStep = identificationViewModel.isLastStep().collectAsState()
        if (SendingFileSectionState.isButtonEnabled(btnStatus)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                DefaultButton(
                    text =
                        if (isLastStepActive(isLastStep)) stringResource(R.string.iden_button_send)
                        else stringResource(R.string.forward),
                    onClick = {
                        identificationViewModel.findNavigation()
                        MixPanelHelper.sendSingleEvent(
                            MixPanelEvents.PASSPORT_FILES_ADD_PROCEED.value,
                            "success"
                        )
                    }
                )
            }
        }
    }

    /**
     * Reading the value inside composition makes the caller recompose when the last-step flag
     * changes.
     */
    private fun isLastStepActive(isLastStep: State<Boolean>) = isLastStep.value

}
