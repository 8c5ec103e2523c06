/*
 * Holds a document entry as a display title paired with its URL.
 */
package tj.alif.mobi.core.model.common

data class ProfileDocumentsData(
    val title: String,
    val url: String
)
