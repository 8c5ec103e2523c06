/*
 * Lists the states a screen can show: loading, an error, an empty result, or data of any type.
 */
package tj.alif.mobi.repositories.tranche

sealed class ScreenState {
    object Loading : ScreenState()
    class Error(val message: String, private val ex: Throwable? = null) : ScreenState()
    class Empty(private val message: String) : ScreenState()
    class Success<T>(val data: T) : ScreenState()
}
