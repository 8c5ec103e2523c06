/*
 * Turns form UI state into navigation: two effects watch the state and, when the additional-upload
 * flag or the requirement step changes, open the matching upload, card or success screen, ask for
 * review, or show an error dialog. Each effect ends by dispatching DefaultRequirement back to the
 * view model. The dialog's visibility is local remembered state, kept apart from the view model's
 * state.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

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
import tj.alif.mobi.feature.uz.installment.destinations.ActivityAreaFileUploadScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.CardScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.IdentificationSuccessScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMainScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.UploadFilesScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile.UpLoadFilesArg
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.FormIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FormUiState

@Composable
internal fun FormNavigationSection(
    uiState: State<FormUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (FormIntent) -> Unit,
) {
    val requirementStep = uiState.value.requirementStep
    // Remembered across recompositions so the dialog stays open until the user confirms, even
    // after the step is reset below.
    val errorDialogState = remember { mutableStateOf(false) }

    if (errorDialogState.value) {
        InfoDialog(
            title = stringResource(R.string.nasia_main_error),
            description = uiState.value.errorMessage,
            confirmBtnText = stringResource(R.string.got_it),
        ) {
            errorDialogState.value = false
        }
    }

    // Keyed on the flag, so it reruns only when the flag changes; the inner check skips the false
    // value, including the first composition.
    LaunchedEffect(uiState.value.hasAdditionalFileUpload) {
        if (uiState.value.hasAdditionalFileUpload) {
            // A missing selected activity area is sent as id 0.
            navigator.navigate(
                ActivityAreaFileUploadScreenDestination(
                    uiState.value.firstContactData,
                    uiState.value.secondContactData,
                    uiState.value.selectedActivityArea?.id ?: 0
                ),
            )
            onEventDispatcher(FormIntent.StopLoading)
            onEventDispatcher(FormIntent.DefaultRequirement)
        }
    }
    // Keyed on the step value, so it reruns only when that value changes, not on every
    // recomposition.
    LaunchedEffect(requirementStep) {
        when (requirementStep) {
            // All three passport sub-steps open the same upload screen, given a new ArrayList
            // built from the current requirements.
            Requirements.PASSPORT_PHOTO, Requirements.PASSPORT_ADDRESS, Requirements.PASSPORT_FACE -> {
                navigator.navigate(
                    UploadFilesScreenDestination(
                        UpLoadFilesArg(
                            type = UploadType.PASSPORT,
                            requirements = ArrayList(uiState.value.requirements),
                        )
                    ),
                )
                onEventDispatcher(FormIntent.StopLoading)
            }

            Requirements.ID_PASSPORT_FRONT, Requirements.ID_PASSPORT_BACK, Requirements.ID_PASSPORT_FACE -> {
                navigator.navigate(
                    UploadFilesScreenDestination(
                        UpLoadFilesArg(
                            type = UploadType.ID_CARD,
                            requirements = ArrayList(uiState.value.requirements),
                        )
                    ),
                )
                onEventDispatcher(FormIntent.StopLoading)
            }

            Requirements.CARD -> {
                navigator.navigate(CardScreenDestination)
                onEventDispatcher(FormIntent.StopLoading)
            }

            // Review opens no screen and does not stop loading; it only dispatches the send
            // intent.
            Requirements.REVIEW -> {
                onEventDispatcher(FormIntent.SendToReview)
            }

            Requirements.SUCCESS -> {
                // Pops back to the main installment screen but keeps it, so going back from the
                // success screen lands there.
                navigator.popBackStack(InstallmentMainScreenDestination, inclusive = false, saveState = false)
                navigator.navigate(IdentificationSuccessScreenDestination)
                onEventDispatcher(FormIntent.StopLoading)
            }

            Requirements.ERROR -> {
                // The dialog shows errorMessage as it stands when it is drawn.
                errorDialogState.value = true
            }

            else -> Unit
        }
        // Runs after every branch, the else case included, so each step change ends with this
        // intent.
        onEventDispatcher(FormIntent.DefaultRequirement)
    }
}
