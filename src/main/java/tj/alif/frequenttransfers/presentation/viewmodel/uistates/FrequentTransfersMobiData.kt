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
    fun doesMatchSearchQuery(query: String): Boolean {
        // A null name turns into the text "null" here, so a query like "nul" matches it.
        val matchingCombinations = listOf(
            "$destAccountName",
            "$destAccountDisplayName"
        )
        // An empty query matches every item, because every string contains it.
        return matchingCombinations.any {
            it.contains(query, ignoreCase = true)
        }
    }
}
