/*
 * Copies three bundled font resources into a fonts folder under the app's external miniapps files
 * directory. Each file is named after its resource entry with an .otf extension, and any file
 * already there is skipped. It runs as a WorkManager coroutine job: an IOException or
 * SecurityException ends it with failure, otherwise it succeeds.
 */
package tj.alif.mobi.feature.miniapp.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import java.io.IOException
import tj.alif.mobi.feature.miniapp.R

class CopyFontsWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {


    override suspend fun doWork(): Result {
        try {
            val directory = File(applicationContext.getExternalFilesDir("miniapps"), "fonts")
            directory.mkdirs()
            val resList = listOf(
                R.font.als_hauss_bold,
                R.font.als_hauss_medium,
                R.font.als_hauss_regular,
            )

            for(res in resList) {

                // The entry name is the resource's own name, so als_hauss_bold becomes
                // als_hauss_bold.otf.
                val name = applicationContext.resources.getResourceEntryName(res)

                val file = File(directory, "$name.otf")
                if(file.exists()) continue

                // Nested use closes both streams even when copyTo throws.
                applicationContext.resources.openRawResource(res).use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }

            }
            return Result.success()
        } catch (exception: IOException) {
            exception.printStackTrace()
            return Result.failure()
        } catch (e: SecurityException) {
            e.printStackTrace()
            return Result.failure()
        }
    }

}
