/*
 * Screen states; Success, Empty and Error keep their fields private, so outside code cannot read
 * them back.
 */
package tj.alif.mobi.core.common.enums

sealed class ScreenState {
    class Success<T>(private val data: T) : ScreenState()
    class Empty(private val message: String) : ScreenState()
    object Loading : ScreenState()
    class Error(private val message: String, private val ex: Throwable? = null) : ScreenState()
}
