/*
 * Three outcomes: Default singleton, Error with a message, Success singleton.
 */
package tj.alif.mobi.core.model.history

sealed class CreateFavResult {
    object Default : CreateFavResult()
    data class Error(val message: String) : CreateFavResult()
    object Success : CreateFavResult()
}
