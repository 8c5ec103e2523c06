/*
 * Describes the loading state of a value. The base class holds an optional model, message and
 * code, and each subclass sets only the fields its state needs.
 */
package tj.alif.mobi.core.common.remote

/**
 * A generic class that contains data and status about loading this data.
 */
sealed class Resource<out Type>(
    val model: Type? = null,
    val message: String? = null,
    val code: Int = 0
) {

    class Empty<Type> : Resource<Type>()

    class Default<Type> : Resource<Type>()
    /**
     * Code defaults to -1 here, while every other state leaves it at 0.
     */
    class Error<Type>(
        message: String,
        code: Int = -1
    ) : Resource<Type>(
        message = message,
        code = code
    )

    class Loading<Type> : Resource<Type>()
    class Success<Type>(updatedModel: Type) : Resource<Type>(model = updatedModel)
    class SuccessWeb<Type>(updatedModel: Type) : Resource<Type>(model = updatedModel)

}
