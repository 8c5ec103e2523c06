/*
 * Five intents: UploadFile carries a File plus an integer index, and the other four are singleton
 * objects with no data.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

import java.io.File

sealed interface UploadFileIntent {
    object StopLoading: UploadFileIntent
    data class UploadFile(val file: File, val index: Int) : UploadFileIntent
    object SendToReview: UploadFileIntent
    object DefaultRequirement: UploadFileIntent
    object FindNavigation: UploadFileIntent

}
