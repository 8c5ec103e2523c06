package uz.myid.android.sdk.capture

/**
 * A failed identification: the message to show and the SDK's error code.
 */
class MyIdException(
    override val message: String,
    val code: Int
) : Exception(message)
