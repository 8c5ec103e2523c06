/*
 * Turns an AccountRequisitesPayload into an ordered list of CollapsableSection entries, each a
 * titled group of label/value RowsData describing bank requisites. modifyRemoteResponse picks a
 * branch by matching the payload's currency against the code of Currency.RUB, TJS, USD or EURO,
 * then looks up that currency's labels in the bankTranslation map by the enum name. Inside a
 * branch, a section is added only when the matching bank object is non-null, and where both are
 * added the correspondent section comes before the beneficiary section. The label map is a
 * read-only val built at construction and nothing else is stored, so calls do not depend on each
 * other or on their order.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.deposits.AccountRequisitesPayload

/**
 * A utility class responsible for creating user-friendly, organized lists of requisite data ([CollapsableSection])
 * from raw, remote account data. It handles different currencies and their unique requisite structures.
 */
internal class CreateCollapsableLists {

    /**
     * A map holding translation data for different currencies.
     * It maps currency names to user-friendly UI labels.
     */
    private val bankTranslation = mapOf(
        Currency.USD.name to RequisiteTranslationData(
            correspondentBank = "Correspondent (Intermediary) Bank",
            beneficiaryBank = "Beneficiary Bank",
            accountNumber = "Account Number",
            contractorName = "Contractor Name",
            account = "Account",
            address = "Address",
            bankName = "Bank Name",
            swift = "SWIFT"
        ),
        Currency.EURO.name to RequisiteTranslationData(
            correspondentBank = "Correspondent (Intermediary) Bank",
            beneficiaryBank = "Beneficiary Bank",
            accountNumber = "Account Number",
            contractorName = "Contractor Name",
            account = "Account",
            address = "Address",
            bankName = "Bank Name",
            swift = "SWIFT"
        ),
        Currency.RUB.name to RequisiteTranslationData(
            correspondentBank = "Банк Получатель",
            beneficiaryBank = "Получатель",
            accountNumber = "Номер Счета",
            contractorName = "Имя получателя",
            account = "Счет",
            address = "Адрес",
            bankName = "Название Банка",
            bic = "БИК",
            inn = "ИНН",
            kpp = "КПП"
        ),
        Currency.TJS.name to RequisiteTranslationData(
            correspondentBank = "Банк Получатель",
            beneficiaryBank = "Получатель",
            accountNumber = "Номер Счета",
            contractorName = "Имя получателя",
            account = "Счет",
            address = "Адрес",
            bankName = "Название Банка",
            bic = "БИК",
            inn = "ИНН",
            kpp = "КПП",
            beneficiaryAccount = "Р/с",
            correspondentAccount = "К/с",
        )
    )

    /**
     * Creates a list of [CollapsableSection] from [remote].
     * Handles specific currencies and constructs the visible sections if the data exists.
     */
    fun modifyRemoteResponse(remote: AccountRequisitesPayload): List<CollapsableSection> {
        // Filled in branch order; it is returned empty when the currency matches none of the four
        // codes, or when every bank that branch looks at is null.
        val listWithModifiedData = mutableListOf<CollapsableSection>()

        // Copying both banks into local vals lets the null checks below smart-cast them to
        // non-null inside each if-block, so the rows read their fields without safe calls.
        val correspondentBank = remote.correspondentBank
        val beneficiaryBank = remote.beneficiaryBank

        // RUB-specific section
        if (remote.currency == Currency.RUB.code) {
            // The map is keyed by enum name while the branch test uses the code; the map has an
            // RUB entry, so the !! on it below cannot fail. Every label forced with !! in this
            // branch (bankName, address, bic, inn, kpp) is set in that entry, but a new row using
            // a label left null there, such as swift, would throw.
            val bankTranslation = this.bankTranslation[Currency.RUB.name]
            // RUB example: with both banks present the result holds two sections, the
            // correspondent one with 4 rows (name, address, BIC, account) and the beneficiary one
            // with 7 rows.
            if (correspondentBank != null) {
                // Each RowsData pairs a label with a bank field and falls back to an empty string
                // when the field is null, so a section's row count stays fixed whichever fields
                // the payload fills.
                listWithModifiedData.add(
                    CollapsableSection(
                        title = bankTranslation!!.correspondentBank,
                        rows = listOf(
                            RowsData(
                                title = bankTranslation.bankName!!,
                                value = correspondentBank.name ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.address!!,
                                value = correspondentBank.address ?: ""
                            ),
                            RowsData(title = bankTranslation.bic!!, value = correspondentBank.bic ?: ""),
                            RowsData(
                                title = bankTranslation.account,
                                value = correspondentBank.account ?: ""
                            )
                        )
                    )
                )
            }

            // The beneficiary section ends with two rows, account number and contractor name, that
            // are read from the payload itself rather than from the bank object.
            if (beneficiaryBank != null) {
                listWithModifiedData.add(
                    CollapsableSection(
                        title = bankTranslation!!.beneficiaryBank,
                        rows = listOf(
                            RowsData(
                                title = bankTranslation.bankName!!,
                                value = beneficiaryBank.name ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.address!!,
                                value = beneficiaryBank.address ?: ""
                            ),
                            RowsData(title = bankTranslation.inn!!, value = beneficiaryBank.inn ?: ""),
                            RowsData(
                                title = bankTranslation.kpp!!,
                                value = beneficiaryBank.kpp ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.account,
                                value = beneficiaryBank.account ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.accountNumber,
                                value = remote.accountNumber
                            ),
                            RowsData(
                                title = bankTranslation.contractorName,
                                value = remote.contractorName
                            )
                        )
                    )
                )
            }
        } else if (remote.currency == Currency.TJS.code) {
            // TJS-specific section
            val bankTranslation = this.bankTranslation[Currency.TJS.name]

            // TJS builds only a beneficiary section; correspondentBank is ignored here even when
            // it is non-null. With a beneficiary present, the list holds one section of 8 rows:
            // name, address, INN, BIC, the separate beneficiary and correspondent accounts, then
            // account number and contractor name.
            if (beneficiaryBank != null) {
                // The forced unwraps here need bankName, address, inn, bic, beneficiaryAccount and
                // correspondentAccount to be set in the TJS label entry, and they are; the kpp row
                // used for RUB is absent.
                listWithModifiedData.add(
                    CollapsableSection(
                        title = bankTranslation!!.beneficiaryBank,
                        rows = listOf(
                            RowsData(
                                title = bankTranslation.bankName!!,
                                value = beneficiaryBank.name ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.address!!,
                                value = beneficiaryBank.address ?: ""
                            ),
                            RowsData(title = bankTranslation.inn!!, value = beneficiaryBank.inn ?: ""),
                            RowsData(title = bankTranslation.bic!!, value = beneficiaryBank.bic ?: ""),
                            RowsData(
                                title = bankTranslation.beneficiaryAccount!!,
                                value = beneficiaryBank.beneficiaryAccount ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.correspondentAccount!!,
                                value = beneficiaryBank.correspondentAccount ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.accountNumber,
                                value = remote.accountNumber
                            ),
                            RowsData(
                                title = bankTranslation.contractorName,
                                value = remote.contractorName
                            )
                        )
                    )
                )
            }

        } else if (remote.currency == Currency.USD.code) {
            // USD-specific sections
            val bankTranslation = this.bankTranslation[Currency.USD.name]

            // The USD branch builds a short correspondent section holding only bank name and
            // SWIFT, then a beneficiary section of 5 rows, so both banks present gives 2 sections
            // of 2 and 5 rows. The USD labels set address and swift but not bic, inn or kpp, so
            // those labels cannot be forced here.
            if (correspondentBank != null) {
                listWithModifiedData.add(
                    CollapsableSection(
                        title = bankTranslation!!.correspondentBank,
                        rows = listOf(
                            RowsData(
                                title = bankTranslation.bankName!!,
                                value = correspondentBank.name ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.swift!!,
                                value = correspondentBank.swift ?: ""
                            )
                        )
                    )
                )
            }

            // Unlike RUB, there are no INN, KPP or bank account rows; the beneficiary is
            // identified by SWIFT plus the payload's account number and contractor name.
            if (beneficiaryBank != null) {
                listWithModifiedData.add(
                    CollapsableSection(
                        title = bankTranslation!!.beneficiaryBank,
                        rows = listOf(
                            RowsData(
                                title = bankTranslation.bankName!!,
                                value = beneficiaryBank.name ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.address!!,
                                value = beneficiaryBank.address ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.swift!!,
                                value = beneficiaryBank.swift ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.accountNumber,
                                value = remote.accountNumber
                            ),
                            RowsData(
                                title = bankTranslation.contractorName,
                                value = remote.contractorName
                            )
                        )
                    )
                )
            }
        } else if (remote.currency == Currency.EURO.code) {
            // EURO-specific sections
            val bankTranslation = this.bankTranslation[Currency.EURO.name]

            // The EURO branch repeats the USD branch row for row but reads the EURO labels, whose
            // values match the USD ones; changing one branch's layout leaves the other unchanged.
            if (correspondentBank != null) {
                listWithModifiedData.add(
                    CollapsableSection(
                        title = bankTranslation!!.correspondentBank,
                        rows = listOf(
                            RowsData(
                                title = bankTranslation.bankName!!,
                                value = correspondentBank.name ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.swift!!,
                                value = correspondentBank.swift ?: ""
                            )
                        )
                    )
                )
            }

            if (beneficiaryBank != null) {
                // Sections are added independently, so a null correspondent bank still leaves the
                // beneficiary section as the single item in the list.
                listWithModifiedData.add(
                    CollapsableSection(
                        title = bankTranslation!!.beneficiaryBank,
                        rows = listOf(
                            RowsData(
                                title = bankTranslation.bankName!!,
                                value = beneficiaryBank.name ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.address!!,
                                value = beneficiaryBank.address ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.swift!!,
                                value = beneficiaryBank.swift ?: ""
                            ),
                            RowsData(
                                title = bankTranslation.accountNumber,
                                value = remote.accountNumber
                            ),

                            RowsData(
                                title = bankTranslation.contractorName,
                                value = remote.contractorName
                            )
                        )
                    )
                )
            }
        }

        // Typed as a read-only List, although the object is the mutable list built above; the
        // section order is the insertion order, with the correspondent section before the
        // beneficiary section.
        return listWithModifiedData
    }


    /**
     * A data class to hold UI labels for requisite translations.
     *
     * @param correspondentBank Label for the correspondent bank section.
     * @param beneficiaryBank Label for the beneficiary bank section.
     * @param accountNumber Label for the beneficiary's account number.
     * @param contractorName Label for the beneficiary's name.
     * @param account Label for the beneficiary's account.
     * @param address Label for the address.
     * @param bankName Label for the bank's name.
     * @param swift Label for the SWIFT code.
     * @param bic Label for the BIC/BIK code.
     * @param inn Label for the INN.
     * @param kpp Label for the KPP.
     * @param beneficiaryAccount Label for the beneficiary's account.
     * @param correspondentAccount Label for the correspondent's account.
     */
    data class RequisiteTranslationData(
        val correspondentBank: String,
        val beneficiaryBank: String,
        val accountNumber: String,
        val contractorName: String,
        val account: String,
        val address: String? = null,
        val bankName: String? = null,
        val swift: String? = null,
        val bic: String? = null,
        val inn: String? = null,
        val kpp: String? = null,
        val beneficiaryAccount: String? = null,
        val correspondentAccount: String? = null
    )

}
