/*
 * Turns the requirement step in the upload UI state into navigation. Passport or ID-card steps
 * open the file upload screen above the form, a card step opens the card screen, success opens the
 * identification success screen, review asks the view model to send for review, and error shows a
 * dialog. The effect runs again each time requirementStep changes, and the default-requirement
 * intent is dispatched after every run. The dialog's visibility is local remembered state: the
 * error branch sets it and dismissing the dialog clears it.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType
import tj.alif.mobi.feature.uz.installment.destinations.CardScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.FormScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.IdentificationSuccessScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMainScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.UploadFilesScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile.UpLoadFilesArg
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.ActivityAreaFileUploadIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaFileUploadUiState

@Composable
fun ActivityAreaNavigationSection(
    uiState: State<ActivityAreaFileUploadUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (ActivityAreaFileUploadIntent) -> Unit,
) {
    val requirement = uiState.value.requirementStep
    // Survives recomposition but not leaving the composition. Only the error branch sets it to
    // true and only the dialog's dismiss sets it back to false.
    var visible by remember {
        mutableStateOf(false)
    }
    if (visible) {
        InfoDialog(
            stringResource(R.string.nasia_main_error),
            uiState.value.errorMessage,
            stringResource(R.string.got_it),
            onDismissRequest = {
                visible = false
            }
        )
    }
    // Keyed on requirement, so the block runs on first composition and then only when the step
    // value changes. Reading uiState.value inside the block gives the requirements list as it is
    // when the block runs.
    LaunchedEffect(requirement) {
        when (requirement) {
            Requirements.PASSPORT_FACE, Requirements.PASSPORT_ADDRESS, Requirements.PASSPORT_PHOTO
            -> {
                // Pops back to the form screen without removing it (inclusive false) and without
                // saving state, so the upload screen opens directly above the form.
                navigator.popBackStack(FormScreenDestination, false, false)
                navigator.navigate(
                    UploadFilesScreenDestination(
                        UpLoadFilesArg(
                            type = UploadType.PASSPORT,
                            requirements = ArrayList(uiState.value.requirements)
                        )
                    )
                )
                onEventDispatcher(ActivityAreaFileUploadIntent.StopLoading)
            }

            Requirements.ID_PASSPORT_FRONT, Requirements.ID_PASSPORT_BACK, Requirements.ID_PASSPORT_FACE
            -> {
                navigator.popBackStack(FormScreenDestination, false, false)
                navigator.navigate(
                    UploadFilesScreenDestination(
                        UpLoadFilesArg(
                            type = UploadType.ID_CARD,
                            requirements = ArrayList(uiState.value.requirements)
                        )
                    )
                )
                onEventDispatcher(ActivityAreaFileUploadIntent.StopLoading)
            }

            Requirements.SUCCESS
            -> {
                // Pops back to the installment main screen rather than the form, so the success
                // screen sits directly above main.
                navigator.popBackStack(InstallmentMainScreenDestination, false, false)
                navigator.navigate(IdentificationSuccessScreenDestination)
                onEventDispatcher(ActivityAreaFileUploadIntent.StopLoading)
            }

            Requirements.CARD -> {
                navigator.popBackStack(FormScreenDestination, false, false)
                navigator.navigate(CardScreenDestination)
                onEventDispatcher(ActivityAreaFileUploadIntent.StopLoading)
            }

            Requirements.REVIEW -> {
                onEventDispatcher(ActivityAreaFileUploadIntent.SendToReview)
            }

            Requirements.ERROR -> {
                visible = true
            }

            else -> {}
        }
        // Runs after every branch, including the empty else.
        onEventDispatcher(ActivityAreaFileUploadIntent.DefaultRequirement)
    }
}
