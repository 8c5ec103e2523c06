/*
 * Holds a loading flag, error text and optional tranche payload together.
 */
package tj.alif.mobi.core.model.salom.integrationabs

data class TranchesListState(
    val isLoading: Boolean = false,
    val error: String = "",
    val tranchesPayload: TrancheAbsPayload? = null
)
