/*
 * Turns the requirement step held in the upload-files UI state into navigation and dialog side
 * effects. A LaunchedEffect keyed on the step routes to the passport or ID-card upload screen, the
 * card screen or the success screen, or asks the view model to send the application to review. An
 * ERROR step instead raises a local error dialog. Every handled or unmatched step ends with
 * DefaultRequirement being dispatched, and each navigating branch also dispatches StopLoading.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType
import tj.alif.mobi.feature.uz.installment.destinations.CardScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.IdentificationSuccessScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMainScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.UploadFilesScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.UploadFileIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.UploadFilesUiState

@Composable
internal fun UploadFileNavigation(
    uiState: State<UploadFilesUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (UploadFileIntent) -> Unit
) {
    val requirementStep = uiState.value.requirementStep
    // Dialog visibility lives only in this composable and survives recomposition; the ERROR branch
    // sets it and the dialog's confirm callback clears it.
    val showErrorDialog = remember { mutableStateOf(false) }

    if (showErrorDialog.value) {
        // The description is read from errorMessage at each recomposition, so it shows whatever
        // message the state holds while the dialog is open.
        InfoDialog(
            title = stringResource(R.string.nasia_main_error),
            description = uiState.value.errorMessage,
            confirmBtnText = stringResource(R.string.got_it),
        ) {
            showErrorDialog.value = false
        }
    }

    // Reacts to each new requirement step, then resets it so the same step can fire again
    LaunchedEffect(requirementStep) {
        when (requirementStep) {
            Requirements.PASSPORT_PHOTO,
            Requirements.PASSPORT_ADDRESS,
            Requirements.PASSPORT_FACE -> {
                // The requirements are copied into a new ArrayList, so the navigation argument
                // holds its own list rather than the state's list.
                navigator.navigate(
                    UploadFilesScreenDestination(
                        UpLoadFilesArg(
                            type = UploadType.PASSPORT,
                            requirements = ArrayList(uiState.value.requirements)
                        )
                    )
                )
                onEventDispatcher(UploadFileIntent.StopLoading)
            }

            Requirements.ID_PASSPORT_FRONT,
            Requirements.ID_PASSPORT_BACK,
            Requirements.ID_PASSPORT_FACE -> {
                navigator.navigate(
                    UploadFilesScreenDestination(
                        UpLoadFilesArg(
                            type = UploadType.ID_CARD,
                            requirements = ArrayList(uiState.value.requirements)
                        )
                    )
                )
                onEventDispatcher(UploadFileIntent.StopLoading)
            }

            Requirements.CARD -> {
                navigator.navigate(CardScreenDestination)
                onEventDispatcher(UploadFileIntent.StopLoading)
            }

            Requirements.REVIEW -> {
                // Unlike the other branches, this one neither navigates nor dispatches
                // StopLoading.
                onEventDispatcher(UploadFileIntent.SendToReview)
            }

            Requirements.SUCCESS -> {
                // Pops back to the main installment screen but keeps it, because inclusive is
                // false. The success screen is then pushed directly on top of it, and the upload
                // screens are removed from the back stack.
                navigator.popBackStack(
                    route = InstallmentMainScreenDestination,
                    inclusive = false
                )
                navigator.navigate(IdentificationSuccessScreenDestination)
                onEventDispatcher(UploadFileIntent.StopLoading)
            }

            // Only shows the dialog; no StopLoading is dispatched for this step.
            Requirements.ERROR -> { showErrorDialog.value = true }
            else -> {}
        }
        onEventDispatcher(UploadFileIntent.DefaultRequirement)
    }
}
