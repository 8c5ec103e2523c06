/*
 * Groups items into four lists: deposits, saving accounts and visa cards share one item type,
 * while cards use DepositsCardsItem.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class DepositsAndAccountsListPayload (
    val deposits: List<DepositsAndSavingAccounts>,
    val saving_accounts: List<DepositsAndSavingAccounts>,
    val visa_cards: List<DepositsAndSavingAccounts>,
    val cards: List<DepositsCardsItem>
)
