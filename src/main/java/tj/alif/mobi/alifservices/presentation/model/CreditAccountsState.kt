/*
 * Immutable credit-accounts screen state: a loader state, an optional active tranche, a nullable
 * tranche list and a flag for the tranches dialog.
 */
package tj.alif.mobi.alifservices.presentation.model

import tj.alif.mobi.core.model.credit.CreditLine
import tj.alif.mobi.core.ui.models.loaderState.LoaderState

data class CreditAccountsState(
    val loaderState: LoaderState = LoaderState.DEFAULT,
    val activeTranche: CreditLine? = null,
    val showTranchesDialog: Boolean = false,
    val tranches: List<CreditLine>? = null
)
