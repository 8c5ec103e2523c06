/*
 * Four payload-free singleton states for the overall document-sending outcome: idle, in progress,
 * succeeded or failed.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

sealed class SendIdentificationDocCompletionStatus {
    object Nothing : SendIdentificationDocCompletionStatus()
    object Loading : SendIdentificationDocCompletionStatus()
    object Success : SendIdentificationDocCompletionStatus()
    object Error : SendIdentificationDocCompletionStatus()
}
