/*
 * Message payload with a single text case; isResource is always false.
 */
package tj.alif.mobi.core.common.remote

sealed class MessageData {
    val isText: Boolean = this is Text
    val isResource: Boolean = false

    data class Text(
        private val text: String
    ) : MessageData()

    companion object {

        fun messageText(value: String) = Text(value)

    }

}
