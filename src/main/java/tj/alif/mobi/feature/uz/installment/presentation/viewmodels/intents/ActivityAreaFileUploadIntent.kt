package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

import android.net.Uri

/** What the activity area's file screen asks of its view model. */
sealed interface ActivityAreaFileUploadIntent {
    /** The file row the next picked file is for. */
    data class ActiveKey(val key: String) : ActivityAreaFileUploadIntent
    /** A picture picked (or taken) for the active row, by its path. */
    data class FilePath(val path: String) : ActivityAreaFileUploadIntent
    /** A PDF picked for the active row, by its content uri. */
    data class PdfFileUri(val uri: Uri) : ActivityAreaFileUploadIntent
    /** The row of this key becomes the one to fill. */
    data class MakeFileActive(val key: String) : ActivityAreaFileUploadIntent
    object StopLoading : ActivityAreaFileUploadIntent
    object UploadAndNavigate : ActivityAreaFileUploadIntent
    object SendToReview : ActivityAreaFileUploadIntent
    object DefaultRequirement : ActivityAreaFileUploadIntent
}
