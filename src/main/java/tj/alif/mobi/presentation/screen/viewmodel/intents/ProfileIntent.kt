/*
 * Lists every action of the profile screen. Most cases are objects with no data, while
 * ChangeProfileData, ChangePhoto and OpenAddEmailDialog carry values.
 */
package tj.alif.mobi.presentation.screen.viewmodel.intents

sealed interface ProfileIntent {

    object Back : ProfileIntent

    object LoadAppData : ProfileIntent

    object CloseErrorAlert : ProfileIntent

    object CloseDeleteDialog : ProfileIntent

    object OpenDeleteDialog : ProfileIntent

    object DeletePhoto : ProfileIntent

    object SaveChanges : ProfileIntent

    object ChangeEditableState : ProfileIntent

    object Cancel : ProfileIntent

    object UpdateWalletNumber : ProfileIntent


    object NavigateToChangeMobiNumber : ProfileIntent

    object NavigateToAddEmail : ProfileIntent

    /**
     * This is a plain class rather than a data class, so equality is by reference and it has no
     * copy().
     */
    class ChangeProfileData(
        val firstname: String,
        val lastname: String,
        val gender: String,
    ) : ProfileIntent

    /**
     * imagePath is nullable, so a sender may pass null instead of a path.
     */
    class ChangePhoto(val imagePath: String?) : ProfileIntent

    data class OpenAddEmailDialog(val isOpen: Boolean) : ProfileIntent
}
