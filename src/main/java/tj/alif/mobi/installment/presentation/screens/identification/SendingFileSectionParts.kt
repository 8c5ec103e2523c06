/*
 * Each file row looks up its upload status flow by identification type and file type, collects it
 * as Compose state and hands it to LoadImageComponent, along with callbacks for showing a sample
 * and loading a picture. The footer reads isLastStep to choose its label and asks the view model
 * for the next navigation.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.R
import tj.alif.mobi.components.DefaultButton
import tj.alif.mobi.components.LoadImageComponent
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel

// The rows of SendingFileSection's list (SendingFileSectionItems): its title, one row per required file and the
// button that moves to the next requirement.

@Composable
internal fun SelectDocumentationType() = Text(
    text = stringResource(R.string.document_type),
    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
    color = AlifTheme.colors.basic500,
    style = AlifTheme.typography.title1
)

/**
 * The lookup key for the row's state is the string form of fileType, built with a string template,
 * paired with the identification type.
 */
@Composable
internal fun IdentificationFileItem(
    identificationType: String, file: InstallmentFileUploadPayload,
    identificationViewModel: InstallmentIdentificationViewModel, navController: NavController,
) = SendingFileItemState(
    identificationViewModel, navController, file, identificationType,
    getFileState(identificationType, "${file.fileType}", identificationViewModel)
)

/**
 * Collecting the flow here recomposes the row on every emission. A null status falls back to
 * Disabled, a missing previewIcon to the passport back-side sample and a missing link to an empty
 * string. So a file with no status yet draws as disabled.
 */
@Composable
internal fun SendingFileItemState(
    identificationViewModel: InstallmentIdentificationViewModel, navController: NavController,
    file: InstallmentFileUploadPayload, identificationType: String, state: StateFlow<SendIdentificationDocStepStatus?>,
) = LoadImageComponent(
    step = file.step,
    title = file.title,
    previewIcon = file.previewIcon ?: R.drawable.passport_back_side_example,
    link = file.link.orEmpty(),
    state = state.collectAsState().value ?: SendIdentificationDocStepStatus.Disabled,
    onShowSampleClicked = PhotoExampleNavigation(navController),
    onLoadPicture = DocumentFileUpdate(identificationViewModel, file, identificationType)
)

@Composable
internal fun SendingFileFooter(btnStatus: State<Boolean>, identificationViewModel: InstallmentIdentificationViewModel) {
    // While the button status is false, nothing is drawn, not even the padded box.
    if (!btnStatus.value) return
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The label switches between send on the last step and forward on every other step. Each
        // tap calls findNavigation first and then PassportFilesAddProceedEvent.
        DefaultButton(
            text = stringResource(
                if (identificationViewModel.isLastStep.collectAsState().value) R.string.iden_button_send else R.string.forward
            ),
            onClick = { identificationViewModel.findNavigation(); PassportFilesAddProceedEvent() }
        )
    }
}

/**
 * popBackStack reports whether anything was popped; that result is ignored here.
 */
internal fun sendingFileBackAction(navController: NavController) {
    navController.popBackStack()
}
