/*
 * Holds an account's number, holder name and currency; correspondent and beneficiary bank details
 * are optional and default to null.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class AccountRequisitesPayload(val accountNumber: String, val contractorName: String, val currency: String,
                                    val correspondentBank: CorrespondentBankData? = null, val beneficiaryBank: BeneficiaryBankData? = null)
