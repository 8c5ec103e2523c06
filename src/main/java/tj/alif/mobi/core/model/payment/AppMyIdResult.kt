/*
 * Represents a request's state: empty, loading, success with a string, or error.
 */
package tj.alif.mobi.core.model.payment

sealed class AppMyIdResult {
    object Empty : AppMyIdResult()
    object Loading : AppMyIdResult()
    data class Success(val result: String) : AppMyIdResult()
    data class Error(val errorMessage: String = "") : AppMyIdResult()
}
