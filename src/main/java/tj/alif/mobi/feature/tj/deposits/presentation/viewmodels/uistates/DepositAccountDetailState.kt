/*
 * Holds the state of the detail screen for one deposit or account: loading and empty flags, an
 * error text, and separate payloads for details, editing, requisites, conditions and documents.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.deposits.AccountRequisitesPayload
import tj.alif.mobi.core.model.deposits.AccountsDocumentsPayload
import tj.alif.mobi.core.model.deposits.ConditionsList
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.model.deposits.DepositsModel

/**
 * error starts as an empty string rather than null, and each payload stays null until it is set.
 */
data class DepositAccountDetailState(
	val isLoading: Boolean = false,
	val error: String? = "",
	val isEmpty: Boolean = false,
	val depositDetailPayload: DepositsAndAccountsDetailPayload? = null,
	val editAccountPayload: DepositsModel<Any>? = null,
	val accountRequisitesPayload: AccountRequisitesPayload? = null,
	val depositsConditions: ConditionsList? = null,
	val accountsDocs: AccountsDocumentsPayload? = null
)
