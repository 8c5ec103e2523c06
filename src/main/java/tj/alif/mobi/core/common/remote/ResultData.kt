/*
 * Outcome of an operation: data on success, a message when empty, or a throwable on error.
 */
package tj.alif.mobi.core.common.remote

sealed class ResultData<T> {

    data class Success<T>(
        val data: T
    ) : ResultData<T>()

    data class Empty<T>(
        val message: MessageData
    ) : ResultData<T>()

    data class Error<T>(
        val error: Throwable
    ) : ResultData<T>()

    /**
     * The checks run in the base constructor against the runtime subclass, so exactly one of these
     * three flags is true.
     */
    val isSuccess: Boolean = this is Success
    val isError: Boolean = this is Error
    val isMessage: Boolean = false
    val isEmpty: Boolean = this is Empty

    companion object {

        fun <T> success(value: T): Success<T> = Success(value)

        fun <T> empty(value: MessageData): Empty<T> = Empty(value)

        fun <T> error(value: Throwable): Error<T> = Error(value)


    }

}
