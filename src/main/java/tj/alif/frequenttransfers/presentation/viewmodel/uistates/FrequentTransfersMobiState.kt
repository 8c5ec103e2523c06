/*
 * Same shape as FrequentTransfersCardState, but its list holds FrequentTransfersMobiData, whose
 * entries offer doesMatchSearchQuery.
 */
package tj.alif.frequenttransfers.presentation.viewmodel.uistates

data class FrequentTransfersMobiState(
    val frequentTransfers: List<FrequentTransfersMobiData> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isEmpty: Boolean = false,
    val showSnackBar: Boolean = false
)
