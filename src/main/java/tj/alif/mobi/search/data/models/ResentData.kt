/*
 * Wraps a single title string and carries no other data.
 */
package tj.alif.mobi.search.data.models

data class ResentData(
    val title: String
)
