/*
 * Immutable edit-form state in which saving starts disabled and both text fields start empty.
 */
package tj.alif.mobi.myhome.presentation.state

data class EditFavoriteUIState constructor(
    val account: String = "",
    val amount: String = "",
    val enableSave: Boolean = false,
)
