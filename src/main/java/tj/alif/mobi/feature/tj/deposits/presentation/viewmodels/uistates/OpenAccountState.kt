/*
 * Screen state for opening an account: a loading flag, error text, and optional deposit conditions
 * and account documents.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.ConditionsList

data class OpenAccountState(
    val isLoading: Boolean = false,
    val error: String = "",
    val depositsConditions: ConditionsList? = null,
    val accountsDocs: AccountsDocumentsPayload? = null
)
