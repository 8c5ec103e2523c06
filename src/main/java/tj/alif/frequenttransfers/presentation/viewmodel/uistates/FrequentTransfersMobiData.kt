/*
 * One frequent-transfer entry with the same fields as FrequentTransfersData, plus a
 * case-insensitive text match over its two name fields.
 */
package tj.alif.frequenttransfers.presentation.viewmodel.uistates

import androidx.compose.ui.graphics.Color

data class FrequentTransfersMobiData(
    val id: Int?,
    val destAccount: String?,
    val destAccountName: String?,
    val destAccountDisplayName: String?,
    val destAccountType: String?,
    val destAccountGate: String?,
    val destAccountAddressMethod: String?,
    var amount: String?,
    var providerID: Int?,
    var providerFuncPrefix: String?,
    var type: String,
    var color: Color?
){
    /**
     * True when the name or display name contains query; an empty query matches every entry, since
     * every string contains the empty string.
     */
    fun doesMatchSearchQuery(query: String): Boolean {
        // A null name becomes an empty string here, so only an empty query matches it.
        val matchingCombinations = listOf(
            destAccountName.orEmpty(),
            destAccountDisplayName.orEmpty()
        )
        return matchingCombinations.any {
            // ignoreCase compares character by character regardless of case, so query "an" matches
            // "Anna" through its leading "An".
            it.contains(query, ignoreCase = true)
        }
    }
}
