/*
 * Draws one upload row of a lazy list from the item at the given index. That item must be an
 * InstallmentFileUploadPayload, or the cast throws ClassCastException. The row's status comes from
 * the StateFlow that getFileState returns for the identification type and the item's file type. It
 * is collected as Compose state, so the row recomposes whenever that status changes. The upload
 * and details actions are wired to the view model and the navigation controller.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.components.LoadImageComponent
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentIdentificationViewModel

class FileItemContent(
    private val items: List<Any>,
    private val identificationType: String,
    private val identificationViewModel: InstallmentIdentificationViewModel,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        val item = items[index] as InstallmentFileUploadPayload
        val isFileSent = getFileState(
            identificationType,
            item.fileType.toString(),
            identificationViewModel
        )
        LoadImageComponent(
            stepName = item.step,
            mainText = item.title,
            usedIconDrawable = item.previewIcon ?: R.drawable.passport_back_side_example,
            logoLink = item.link.toString(),
            fileStep = isFileSent.collectAsState().value,
            fileItemUploadAction = FileItemUploadAction(
                identificationViewModel,
                item,
                identificationType
            ),
            fileItemDetailsAction = FileItemDetailsAction(navController)
        )
    }
}
