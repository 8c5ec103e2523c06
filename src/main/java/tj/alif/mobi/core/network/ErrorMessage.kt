package tj.alif.mobi.core.network

/** An error the server answered with: its code and message. */
data class ErrorMessage(val code: Int = 0, val message: String? = null)
