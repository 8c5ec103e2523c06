/*
 * Same steps as enableSectionTakePicture: compresses tmpFile at 480 by 800 and forwards the
 * result. The callback runs only if compression returns normally.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.uploadFile

import android.content.Context

import java.io.File

import tj.alif.mobi.core.common.utils.ImageUtils

internal suspend fun errorStateTakePicture(
    context: Context,
    tmpFile: File,
    onFileSelected: (File) -> Unit
) {
    ImageUtils.compressImage(context, tmpFile, width = 480, height = 800).also {
        onFileSelected(it)
    }
}
