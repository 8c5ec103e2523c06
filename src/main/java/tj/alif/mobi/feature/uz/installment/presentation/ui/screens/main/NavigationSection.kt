/*
 * Turns the installment flow's current requirement step into a navigation action and reacts to
 * MyID results posted on a shared event bus. NavigationSection runs an effect keyed on
 * requirementStep: each listed step opens a destination or, for REVIEW, dispatches SendToReview,
 * then StopLoading, and every pass ends with DefaultRequirement. MyIdResult watches
 * EventBus.myIdResult, maps Error to MyIdFail and Success to SendData, then writes Empty back to
 * the bus.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType
import tj.alif.mobi.feature.uz.installment.destinations.CardScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.CustomPassportScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.FormScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.IdentificationSuccessScreenDestination
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentMyIdDialogDestination
import tj.alif.mobi.feature.uz.installment.destinations.MyIdErrorBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.UploadFilesScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs.MyIdErrorBottomSheetArg
import tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile.UpLoadFilesArg
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

/**
 * Handles MyID outcomes delivered through the bus, separately from the requirement step.
 */
@Composable
private fun MyIdResult(
    uiState: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit,
    navigator: DestinationsNavigator
) {

    // This overload needs a StateFlow, so the latest result is held and is picked up when
    // collection resumes after the lifecycle drops below STARTED.
    val result = EventBus.myIdResult.collectAsStateWithLifecycle()

    // Emitting Empty below changes the key, so the effect restarts once more and falls into the
    // Empty branch, which does nothing.
    LaunchedEffect(result.value) {
        when (result.value) {
            AppMyIdResult.Empty -> Unit
            is AppMyIdResult.Error -> {
                // The cast is needed because result.value is read through a property getter and
                // cannot be smart-cast.
                onEventDispatcher(InstallmentIntent.MyIdFail((result.value as AppMyIdResult.Error).errorMessage))
                // Resetting to Empty marks the result as consumed, so a later result equal to this
                // one still counts as a new value and is dispatched again.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }

            is AppMyIdResult.Success -> {
                onEventDispatcher(InstallmentIntent.SendData)
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }

            else -> Unit
        }
    }
}

@Composable
fun NavigationSection(
    uiState: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit,
    navigator: DestinationsNavigator,
) {

    // Reading the state here ties recomposition to it, so the effect below sees each new step.
    val requirementStep = uiState.value.requirementStep

    // The effect relaunches only when requirementStep changes, so repeating a step triggers
    // nothing until the state moves to another value in between.
    LaunchedEffect(requirementStep) {
        when (requirementStep) {
            Requirements.MY_ID -> {
                navigator.navigate(InstallmentMyIdDialogDestination())
                onEventDispatcher(InstallmentIntent.StopLoading)
            }

            // All three passport steps open the same upload screen. For example, with requirements
            // [PASSPORT_PHOTO, PASSPORT_FACE] and step PASSPORT_FACE, it opens a PASSPORT upload
            // with both entries.
            Requirements.PASSPORT_PHOTO, Requirements.PASSPORT_ADDRESS, Requirements.PASSPORT_FACE -> {
                navigator.navigate(
                    UploadFilesScreenDestination(
                        UpLoadFilesArg(
                            type = UploadType.PASSPORT,
                            requirements = ArrayList(uiState.value.requirements)
                        )
                    )
                )
                onEventDispatcher(InstallmentIntent.StopLoading)
            }

            Requirements.ID_PASSPORT_FRONT, Requirements.ID_PASSPORT_BACK, Requirements.ID_PASSPORT_FACE -> {
                navigator.navigate(
                    UploadFilesScreenDestination(
                        UpLoadFilesArg(
                            type = UploadType.ID_CARD,
                            requirements = ArrayList(uiState.value.requirements)
                        )
                    )
                )
                onEventDispatcher(InstallmentIntent.StopLoading)
            }

            Requirements.CARD -> {
                navigator.navigate(CardScreenDestination)
                onEventDispatcher(InstallmentIntent.StopLoading)
            }


            Requirements.PHONES, Requirements.QUESTIONNAIRE -> {
                navigator.navigate(FormScreenDestination)
                onEventDispatcher(InstallmentIntent.StopLoading)
            }

            // REVIEW opens no screen; it sends SendToReview before StopLoading.
            Requirements.REVIEW -> {
                onEventDispatcher(InstallmentIntent.SendToReview)
                onEventDispatcher(InstallmentIntent.StopLoading)
            }

            Requirements.MANUAL_IDENTIFICATION -> {
                navigator.navigate(CustomPassportScreenDestination)
                onEventDispatcher(InstallmentIntent.StopLoading)
            }

            Requirements.SUCCESS -> {
                navigator.navigate(IdentificationSuccessScreenDestination)
                onEventDispatcher(InstallmentIntent.StopLoading)
            }

            // The retry count and error message are read from the state at the moment the effect
            // runs.
            Requirements.MY_ID_ERROR -> {
                navigator.navigate(
                    MyIdErrorBottomSheetDestination(
                        MyIdErrorBottomSheetArg(
                            uiState.value.myIdTryCount,
                            uiState.value.myIdErrorMessage
                        )
                    )
                )
                onEventDispatcher(InstallmentIntent.StopLoading)
            }

            else -> Unit
        }
        // This runs after every branch, including unlisted steps.
        onEventDispatcher(InstallmentIntent.DefaultRequirement)
    }

    // Composing MyIdResult here keeps the bus watched for as long as this section is on screen.
    MyIdResult(uiState, onEventDispatcher, navigator)


}
