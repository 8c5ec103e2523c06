/*
 * Reacts to the current Requirements value by sending the user to the next installment step or by
 * toggling the progress dialog. Each navigation branch hides the dialog, stores a numeric step on
 * the current back stack entry's saved state, and navigates while popping RequiredFiles. It then
 * resets the requirement to its default in the view model.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel
import tj.alif.mobi.utils.navigateWithPopUp

internal class SendingFileRequirementsEffect(
    private val navController: NavController,
    private val identificationViewModel: InstallmentIdentificationViewModel,
    private val context: Context,
    private val requirementsState: State<Requirements>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requirementsEnumState = requirementsState

        when (requirementsEnumState.value) {
            Requirements.CARD -> {
                AlifAlert.hideProgressDialog()
                // The step is written to the entry that is current before navigating, that is, the
                // screen being left; CARD stores 3, PHONES 2 and QUESTIONNAIRE 1.
                navController.currentBackStackEntry?.savedStateHandle?.set("step", 3)
                navController.navigateWithPopUp(
                    InstallmentScreens.Cards.route,
                    InstallmentScreens.RequiredFiles.route
                )
                identificationViewModel.changeRequirementsToDefault()
            }

            Requirements.PHONES -> {
                AlifAlert.hideProgressDialog()
                navController.currentBackStackEntry?.savedStateHandle?.set("step", 2)
                navController.navigateWithPopUp(
                    InstallmentScreens.CONTACTS.route,
                    InstallmentScreens.RequiredFiles.route
                )
                identificationViewModel.changeRequirementsToDefault()
            }

            Requirements.QUESTIONNAIRE -> {
                AlifAlert.hideProgressDialog()
                navController.currentBackStackEntry?.savedStateHandle?.set("step", 1)
                navController.navigateWithPopUp(
                    InstallmentScreens.QUESTION.route,
                    InstallmentScreens.RequiredFiles.route
                )
                identificationViewModel.changeRequirementsToDefault()
            }

            // REVIEW neither shows nor hides the progress dialog; it submits the questionnaire and
            // resets the requirement without navigating.
            Requirements.REVIEW -> {
                identificationViewModel.sendQuestionnaireToReview()
                identificationViewModel.changeRequirementsToDefault()
            }

            // LOADING only shows the dialog and leaves the requirement unchanged, so a later value
            // decides when it is hidden.
            Requirements.LOADING -> {
                AlifAlert.showProgressDialog(context)
            }

            else -> {
                // Every remaining value only hides the dialog, with no navigation or reset.
                AlifAlert.hideProgressDialog()
            }
        }
    }
}
