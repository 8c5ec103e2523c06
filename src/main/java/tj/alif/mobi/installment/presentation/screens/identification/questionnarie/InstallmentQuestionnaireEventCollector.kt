/*
 * Turns questionnaire view-model events into UI actions: navigation, showing or hiding the
 * progress dialog, and error alerts. As a FlowCollector it handles each emitted event in emit, one
 * at a time and in arrival order. On successful identification it either opens the success screen
 * or hands an ordered queue of photo requirements to checkRequirements. In the second case it also
 * passes a callback that sends UpdateQuestionnaireStatus back to the same view model. Events
 * matched by no branch have no effect.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import android.content.Context
import androidx.navigation.NavController
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.screens.main.checkRequirements
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireEvent
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent

internal class InstallmentQuestionnaireEventCollector(
    private val navController: NavController,
    private val context: Context,
    private val route: String,
    private val requirements: List<InstallmentRequirementsData>,
    private val viewModel: InstallmentQuestionnaireViewModel,
) : FlowCollector<InstallmentQuestionnaireEvent> {
    override suspend fun emit(value: InstallmentQuestionnaireEvent) {
        when (value) {
            is InstallmentQuestionnaireEvent.NavigateUp -> {
                navController.navigateUp()
            }

            is InstallmentQuestionnaireEvent.ProgressDialog -> {
                AlifAlert.showProgressDialog(context)
            }

            is InstallmentQuestionnaireEvent.IdentificationSuccess -> {
                // The progress dialog is hidden first, so it is no longer shown whichever branch
                // then navigates.
                AlifAlert.hideProgressDialog()
                if (value.isToReview) {
                    navController.navigate(InstallmentScreens.IdentificationSuccess.route)
                } else {
                    // A LinkedList used as a Queue keeps insertion order, so checkRequirements
                    // receives these seven requirements with PASSPORT_PHOTO at the head and CARD
                    // at the tail.
                    val photos: Queue<Requirements> = LinkedList<Requirements>()

                    photos.add(Requirements.PASSPORT_PHOTO)
                    photos.add(Requirements.PASSPORT_ADDRESS)
                    photos.add(Requirements.PASSPORT_FACE)
                    photos.add(Requirements.ID_PASSPORT_FACE)
                    photos.add(Requirements.ID_PASSPORT_BACK)
                    photos.add(Requirements.ID_PASSPORT_FRONT)
                    photos.add(Requirements.CARD)

                    checkRequirements(
                        route,
                        requirements,
                        navController,
                        { viewModel.onIntent(InstallmentQuestionnaireIntent.UpdateQuestionnaireStatus) },
                        photos
                    )
                }
            }

            is InstallmentQuestionnaireEvent.ErrorText -> {
                // The alert is shown and then the dialog is hidden, on every ErrorText event,
                // whether or not a ProgressDialog event came before it.
                AlifAlert.showAlert(context, null, value.text)
                AlifAlert.hideProgressDialog()
            }

            else -> {}
        }
    }

}
