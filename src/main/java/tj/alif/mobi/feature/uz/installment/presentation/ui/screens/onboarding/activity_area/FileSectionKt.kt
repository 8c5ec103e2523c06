/*
 * Builds one lazy-list row for each file entry in the upload state, picking a row composable from
 * the entry's upload status and from whether the screen collects files or photos. Row actions
 * report the entry's key through onEventDispatcher and, in most branches, then open a bottom sheet
 * to pick a file or view an image. Where both happen, the intent is always sent before navigating.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.FileStatus
import tj.alif.mobi.feature.uz.installment.destinations.FileSelectBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.destinations.ShowImageBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity.ActiveItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity.DefaultItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity.ErrorItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity.FileActiveItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity.FileSuccessItem
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.activity.SuccessItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.ActivityAreaFileUploadIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaFileUploadUiState

fun LazyListScope.fileSection(
    uiState: State<ActivityAreaFileUploadUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (ActivityAreaFileUploadIntent) -> Unit
) {
    // Read once per build of the section and shared by every row; typeIsFile switches each status
    // between its file and photo variants.
    val typeIsFile = uiState.value.typeIsFile
    val data = uiState.value.files

    // Rows are keyed by item.key, so keys in files must be unique, because the lazy list rejects
    // duplicate keys. The lambda's data shadows the outer list.
    itemsIndexed(data,key = { _,item -> item.key }) { index, data ->
        if (index != 0) HorizontalDivider(thickness = 8.dp, color = AlifTheme.colors.special400)

        // Branches are tested in order. An entry whose status matches none of them gets only its
        // divider, with no content.
        if (data.uploadStatus == FileStatus.DEFAULT) {
            DefaultItem(Modifier.padding(horizontal = 16.dp), data.title)
        } else if (data.uploadStatus == FileStatus.ACTIVE && typeIsFile) {
            // Shows the example image from the state, or an empty string when exampleData or its
            // image is null.
            FileActiveItem(
                Modifier.padding(horizontal = 16.dp),
                uiState.value.exampleData?.image ?: "",
                {
                    onEventDispatcher.invoke(ActivityAreaFileUploadIntent.ActiveKey(data.key))
                    // Passes true here, matching the file-mode check above. The photo branch
                    // passes false, and the error branch passes typeIsFile itself.
                    navigator.navigate(FileSelectBottomSheetDestination(true))
                }
            )
        } else if (data.uploadStatus == FileStatus.ACTIVE) {
            ActiveItem(
                Modifier.padding(horizontal = 16.dp),
                data.title,
                {
                    onEventDispatcher.invoke(ActivityAreaFileUploadIntent.ActiveKey(data.key))
                    navigator.navigate(FileSelectBottomSheetDestination(false))
                }
            )
        } else if (data.uploadStatus == FileStatus.ERROR) {
            // In file mode the error row uses the paperclip icon, upload text and file error
            // message. In photo mode it uses the camera icon, choose-photo text and image error
            // message.
            ErrorItem(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = data.title,
                iconButton = if (typeIsFile) R.drawable.ic_paperclip else R.drawable.ic_photo_camera,
                textButton = if (typeIsFile) R.string.nasiya_upload else R.string.choose_photo,
                errorMessage = if (typeIsFile) R.string.nasiya_file_error_uploaded else R.string.nasiya_image_error_uploaded,
                onClick = {
                    onEventDispatcher.invoke(ActivityAreaFileUploadIntent.ActiveKey(data.key))
                    navigator.navigate(FileSelectBottomSheetDestination(typeIsFile))
                }
            )
        } else if ((data.uploadStatus == FileStatus.SUCCESS || data.uploadStatus == FileStatus.LOADING) && typeIsFile) {
            // LOADING and SUCCESS share this row, and the status is passed through so the row can
            // tell them apart. Its action sends MakeFileActive for the key and does not navigate.
            FileSuccessItem(
                Modifier.padding(horizontal = 16.dp),
                data.title,
                data.uploadStatus,
                { onEventDispatcher(ActivityAreaFileUploadIntent.MakeFileActive(data.key)) }
            )
        } else if (data.uploadStatus == FileStatus.SUCCESS || data.uploadStatus == FileStatus.LOADING) {
            // The photo-mode counterpart: tapping marks the key active, then opens an image
            // preview with the entry's title and image.
            SuccessItem(
                Modifier.padding(horizontal = 16.dp),
                data.title,
                data.image,
                data.uploadStatus,
                {
                    onEventDispatcher(ActivityAreaFileUploadIntent.ActiveKey(data.key))
                    navigator.navigate(ShowImageBottomSheetDestination(data.title,data.image))
                }
            )
        }
    }
}
