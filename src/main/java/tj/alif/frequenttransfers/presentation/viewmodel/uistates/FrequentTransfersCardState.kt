/*
 * Immutable UI snapshot: a list of FrequentTransfersData plus loading, error, empty and snackbar
 * flags; defaults mean idle and error-free.
 */
package tj.alif.frequenttransfers.presentation.viewmodel.uistates

data class FrequentTransfersCardState(
    val frequentTransfers: List<FrequentTransfersData> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isEmpty: Boolean = false,
    val showSnackBar: Boolean = false
)
