/*
 * Declares the operations for documents tied to an activity area: reading the expected file type,
 * example and attached files by activity id, and uploading a file by path or by content Uri under
 * a key.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.installment.data.models.common.MessageData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.AreaFileData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.ExampleData

interface ActivityAreaFileUploadUseCase {
    fun findFileType(activityId: Int): Flow<String>
    fun uploadFile(path: String, key: String): Flow<MessageData>
    fun uploadPdfFile(uri: Uri, key: String): Flow<MessageData>
    fun findExampleByActivityId(activityId: Int): Flow<ExampleData>
    fun findFilesByActivityId(activityId: Int): Flow<List<AreaFileData>>
}
