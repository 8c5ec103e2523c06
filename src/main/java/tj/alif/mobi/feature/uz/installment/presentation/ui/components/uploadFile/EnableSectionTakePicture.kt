/*
 * Passes the captured temp file to ImageUtils.compressImage with width 480 and height 800. It then
 * hands the returned file to onFileSelected.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.uploadFile

import android.content.Context

import java.io.File

import tj.alif.mobi.core.common.utils.ImageUtils

internal suspend fun enableSectionTakePicture(
    context: Context,
    tmpFile: File,
    onFileSelected: (File) -> Unit
) {
    ImageUtils.compressImage(context, tmpFile, width = 480, height = 800).also {
        onFileSelected(it)
    }
}
