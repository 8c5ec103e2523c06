/*
 * Compresses a captured image through ImageUtils with the fixed arguments 1080 and 720, then sends
 * the resulting file to the view model as the second-document upload action; tmpFile itself is not
 * passed on.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.upload

import android.content.Context
import java.io.File
import tj.alif.mobi.core.common.utils.ImageUtils
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocsViewModel
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.UploadDocsUiAction

internal suspend fun takeSecondPicture(context: Context, tmpFile: File, viewModel: SendIdentificationDocsViewModel) {
    val compressedFile = ImageUtils.compressImage(context, tmpFile, 1080, 720)
    viewModel.onUploadDocAction.invoke(UploadDocsUiAction.UploadSecondDoc(compressedFile))
}
