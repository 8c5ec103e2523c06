/*
 * Groups beneficiary bank, beneficiary, remittance and correspondent bank details, any of which
 * may be null.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class Payload(
    val beneficiaryBankInfo: BeneficiaryBankInfo?,
    val beneficiaryInfo: BeneficiaryInfo?,
    val remittanceDetails: RemittanceDetails?,
    val correspondentBankInfo: CorrespondentBankInfo?
)
