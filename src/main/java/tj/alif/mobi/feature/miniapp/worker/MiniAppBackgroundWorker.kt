/*
 * For each Home section mini app flagged for background download, downloads its zip bundle and
 * unpacks it into a folder keyed by id and version under the external miniapps directory, unless
 * an index.html path there already exists. The section flow and each download flow are collected
 * in turn, so mini apps are processed one at a time. doWork reports success only after the section
 * flow completes.
 */
package tj.alif.mobi.feature.miniapp.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import tj.alif.mobi.core.model.filedownload.FileDownloadState
import tj.alif.mobi.domain.data.filedownload.FileDownloadRepository
import tj.alif.mobi.domain.data.superapp.SuperAppRepository
import tj.alif.mobi.feature.miniapp.utils.FileManager

@HiltWorker
class MiniAppBackgroundWorker @AssistedInject constructor(
    private val superAppRepository: SuperAppRepository,
    private val fileDownloadRepository: FileDownloadRepository,
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        superAppRepository.getMiniAppBySection("Home").collect { payload ->
            payload?.filter { it.backgroundDownload }?.forEach { miniApp ->
                val action = miniApp.download
                // This marker path is checked before downloading; for id 7 and version 2 it is
                // .../miniapps/7/2/index.html.
                val filePath = appContext.getExternalFilesDir("miniapps/${miniApp.id}/${miniApp.version}/index.html")?.absolutePath

                val file = appContext.getExternalFilesDir("miniapps/${miniApp.id}/${miniApp.version}")?.absoluteFile
                // The zip is written beside the version folder, for example .../miniapps/7/2.zip.
                val targetFile = File("${file?.absolutePath}.zip")

                if (!FileManager.fileExists(filePath.toString())) {

                    val res = fileDownloadRepository.downloadFile(action, targetFile)

                    res.collect { state ->
                        if (state == FileDownloadState.Finished) {
                            FileManager.deleteDirectory(filePath.toString())
                            FileManager.unZip(targetFile, file?.absolutePath.toString(), onFinish = {
                            })
                        }
                    }
                }

            }
        }
        return Result.success()
    }

}
