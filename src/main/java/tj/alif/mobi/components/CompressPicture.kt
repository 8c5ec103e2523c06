/*
 * Passes tmpFile to ImageUtils.compressImage with width 480 and height 800, then hands the
 * returned file to onLoadPicture.
 */
package tj.alif.mobi.components

import android.content.Context
import java.io.File
import tj.alif.mobi.utils.ImageUtils

suspend fun compressPicture(
    context: Context,
    tmpFile: File,
    onLoadPicture: (File) -> Unit
) {
    val outFile = ImageUtils.compressImage(
        context = context,
        file = tmpFile,
        width = 480,
        height = 800
    )
    onLoadPicture(outFile)
}
