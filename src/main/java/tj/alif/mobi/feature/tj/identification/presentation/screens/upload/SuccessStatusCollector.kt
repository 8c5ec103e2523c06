/*
 * Reacts to each successful document-completion status by choosing where to navigate. A non-empty
 * actionRoute always takes precedence. With no route, it opens the onlineIdentificationSuccess
 * section unless the view model marks the flow as coming from credit.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocCompletionStatus
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel

private class SuccessStatusCollector(
    private val actionRoute: String,
    private val localNavController: NavController,
    private val viewModel: SendIdentificationDocsViewModel
) : FlowCollector<SendIdentificationDocCompletionStatus.Success> {
    override suspend fun emit(value: SendIdentificationDocCompletionStatus.Success) {
        if (actionRoute.isNotEmpty()) {
            localNavController.navigate(actionRoute)
        } else if (!viewModel.isFromCredit) {
            localNavController.navigate(SectionName.onlineIdentificationSuccess.name)
        }
    }
}
