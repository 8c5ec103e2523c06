/*
 * Immutable limit and offset pair for paging, kept from removal and renaming during code
 * shrinking.
 */
package tj.alif.mobi.repositories.chat

import androidx.annotation.Keep

@Keep
data class PaginationPayload(
    val limit: Int,
    val offset: Int
)
