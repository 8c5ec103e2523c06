/*
 * Profile view model events for editing name, gender and photo, the delete-photo dialog, saving or
 * cancelling, and navigating to the number or email screens.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

// Profile viewModel intents

sealed interface ProfileIntent {
    object Back : ProfileIntent
    /**
     * imagePath is nullable, so a handler reading it has to deal with null.
     */
    class ChangePhoto(val imagePath: String?) : ProfileIntent
    object ChangeEditableState : ProfileIntent
    object OpenDeleteDialog : ProfileIntent
    object CloseDeleteDialog : ProfileIntent
    object DeletePhoto : ProfileIntent
    object SaveChanges : ProfileIntent
    object Cancel : ProfileIntent
    object NavigateToChangeMobiNumber : ProfileIntent
    class ChangeProfileData(
        val firstname: String,
        val lastname: String,
        val gender: String
    ) : ProfileIntent
    object NavigateToAddEmail : ProfileIntent
    object CloseErrorAlert : ProfileIntent

    data class OpenAddEmailDialog(val isOpen: Boolean) : ProfileIntent
}
