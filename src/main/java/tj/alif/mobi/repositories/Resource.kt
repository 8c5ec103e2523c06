/*
 * Sealed wrapper for a repository result's state: Success holds a model, Error a message and code
 * (default -1), Loading and Empty neither.
 */
package tj.alif.mobi.repositories

sealed class Resource<out Type>(val model: Type?, val message: String? = null, private val code: Int = 0) {

    class Success<out Type>(model: Type) : Resource<Type>(model)

    class Loading<out Type> : Resource<Type>(null)

    class Error<out Type>(message: String, code: Int = -1) : Resource<Type>(null, message, code)

    class Empty<out Type> : Resource<Type>(null)
}
