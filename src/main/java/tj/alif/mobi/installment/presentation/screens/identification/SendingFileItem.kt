/*
 * Draws a single upload row for one file, with its status taken from a flow passed in by the
 * caller instead of looked up by file type. The flow is collected as Compose state, so the row
 * redraws as the upload status changes. The upload and details actions are wired to the view model
 * and the navigation controller. When the row first enters composition, it passes the file type of
 * each already uploaded payload to the view model.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.R
import tj.alif.mobi.components.LoadImageComponent
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel

class SendingFileItem(
    private val file: InstallmentFileUploadPayload,
    private val state: StateFlow<SendIdentificationDocStepStatus>,
    private val navController: NavController,
    private val identificationViewModel: InstallmentIdentificationViewModel,
    private val identificationType: String,
    private val uploadedFiles: InstallmentIdentificationFiles
) {

    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        LoadImageComponent(
            stepName = file.step,
            mainText = file.title,
            usedIconDrawable = file.previewIcon ?: R.drawable.passport_back_side_example,
            logoLink = file.link.toString(),
            fileStep = state.collectAsState().value,
            fileItemDetailsAction = FileItemDetailsAction(navController),
            fileItemUploadAction = FileItemUploadAction(
                identificationViewModel,
                file,
                identificationType
            )
        )

        // Keyed on Unit, so this runs once each time the row enters composition and not on
        // recomposition. Payloads with a null file type are skipped.
        LaunchedEffect(Unit) {
            uploadedFiles.payload.forEach { payload ->
                payload.fileType?.let { identificationViewModel.updateState(it) }
            }
        }
    }
}
