/*
 * A no-argument callback that picks the next step after the documents are handled, branching on
 * the view model's isFromCredit flag.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import androidx.navigation.NavController
import tj.alif.mobi.core.common.enums.SalomScreens
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel

private class SalomLimitDocsAction(
    private val viewModel: SendIdentificationDocsViewModel,
    private val localNavController: NavController
) : () -> Unit {
    override fun invoke() {
        // From a credit flow it opens the Salom limit upload screen with fromOrderSalom=true;
        // otherwise it only calls onComplete and does not navigate.
        if (viewModel.isFromCredit) {
            localNavController.navigate("${SalomScreens.UPLOAD_DOCS_FOR_SALOM_LIMIT.name}?fromOrderSalom=true")
        } else {
            viewModel.onComplete()
        }
    }
}
