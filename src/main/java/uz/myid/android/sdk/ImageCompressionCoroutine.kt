/*
 * Copies an image into a compressor folder under the app cache. A fresh CompressionConfig is
 * handed to onReady to fill in. The copy is then reshaped until it meets each constraint in the
 * config's list, and the final file is returned.
 */
package uz.myid.android.sdk

import android.content.Context
import java.io.File
import kotlin.io.copyTo

internal class ImageCompressionCoroutine(
    private val onReady: (CompressionConfig) -> Unit,
    private val context: Context,
    private val imageFile: File
) {
    operator fun invoke(): File {
        val config = CompressionConfig()
        // If the config ends up with no constraints, the loop below does nothing and the plain
        // copy is returned.
        onReady(config)
        val destinationPath = context.cacheDir.path +
            ImageUtils.fileSeparator +
            "compressor" + ImageUtils.fileSeparator +
            imageFile.name
        // overwrite = true replaces any earlier copy with the same name, so runs on one file name
        // reuse the same path.
        var file = imageFile.copyTo(File(destinationPath), overwrite = true)
        // Each constraint is applied repeatedly until the file satisfies it.
        for (constraint in config.constraints) {
            while (!constraint.isSatisfied(file)) {
                file = constraint.satisfy(file)
            }
        }
        return file
    }
}
