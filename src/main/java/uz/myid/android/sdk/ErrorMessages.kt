/*
 * Turns server messages and thrown exceptions into MyIdException values whose text is picked by
 * SdkSettings.locale at call time: "en" and "ru" get their own wording, and every other language
 * falls to the third branch. Neither method keeps any state.
 */
package uz.myid.android.sdk

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import uz.myid.android.sdk.capture.MyIdException

internal object ErrorMessages {

    /**
     * A null message counts as empty, and a null code becomes 103.
     */
    fun createException(message: String?, code: Int?): MyIdException {
        var resolvedMessage = message ?: ""
        // A blank message, such as null or "  ", is replaced by the localized internal-error text,
        // with message ?: "" appended in parentheses.
        if (resolvedMessage.isBlank()) {
            resolvedMessage = when (SdkSettings.locale.language) {
                "en" -> "Acme internal error. Call the number 00 0000000 (${message ?: ""})"
                "ru" -> "Внутренняя ошибка. Обратитесь по номеру 00 0000000 (${message ?: ""})"
                else -> "Acme ichki xatolik. 00 0000000 raqam orqali bog'laning (${message ?: ""})"
            }
        }
        if (resolvedMessage.isEmpty()) {
            resolvedMessage = when (SdkSettings.locale.language) {
                "en" -> "Invalid request. Call the number 00 0000000"
                "ru" -> "В запросе не переданы необходимые параметры. Обратитесь по номер 00 0000000"
                else -> "Barcha kerakli parametrlar so'rovda yuborilmadi. 00 0000000 raqam orqali bog'laning"
            }
        }
        return MyIdException(
            resolvedMessage,
            code ?: 103,
        )
    }

    /**
     * Maps any failure to a FailureResult that always carries code 103; only the message text
     * depends on the exception type.
     */
    fun toErrorResult(throwable: Throwable): FailureResult {
        // SocketTimeoutException, ConnectException and UnknownHostException are all IOException
        // subtypes, and every IOException branch gives the same connection text, so branch order
        // does not change the result. Any other Throwable gets the internal-error text with its
        // own message in parentheses.
        val resolvedMessage = when (throwable) {
            is SocketTimeoutException -> when (SdkSettings.locale.language) {
                "en" -> "Connection error. Please try again later"
                "ru" -> "Просим проверить интернет соединение и повторить снова"
                else -> "Internet aloqangizni tekshiring va qaytadan urinib ko'ring"
            }

            is ConnectException -> when (SdkSettings.locale.language) {
                "en" -> "Connection error. Please try again later"
                "ru" -> "Просим проверить интернет соединение и повторить снова"
                else -> "Internet aloqangizni tekshiring va qaytadan urinib ko'ring"
            }

            is UnknownHostException -> when (SdkSettings.locale.language) {
                "en" -> "Connection error. Please try again later"
                "ru" -> "Просим проверить интернет соединение и повторить снова"
                else -> "Internet aloqangizni tekshiring va qaytadan urinib ko'ring"
            }

            is IOException -> when (SdkSettings.locale.language) {
                "en" -> "Connection error. Please try again later"
                "ru" -> "Просим проверить интернет соединение и повторить снова"
                else -> "Internet aloqangizni tekshiring va qaytadan urinib ko'ring"
            }

            else -> when (SdkSettings.locale.language) {
                "en" -> "Acme internal error. Call the number 00 0000000 (${throwable.message ?: ""})"
                "ru" -> "Внутренняя ошибка. Обратитесь по номеру 00 0000000 (${throwable.message ?: ""})"
                else -> "Acme ichki xatolik. 00 0000000 raqam orqali bog'laning (${throwable.message ?: ""})"
            }
        }
        return FailureResult(
            MyIdException(
                resolvedMessage,
                103,
            )
        )
    }
}
