/*
 * Lists app section names in camelCase and makes toString return each name fully lowercased.
 */
package tj.alif.mobi.core.model.enums

import java.util.Locale

enum class SectionName {
    home, welcome, smsCode, services, serviceID,
    transfer, transferToAlifMobi, transferToCard, transferFromCardToCard,
    transferToDeposit, transferToCardProfile, topUp, topUpWithNationalCard,
    topUpWithVisa, qrPayment, qrMap, favorites, cards, addCard, orderCard,
    visaProps, openAutopaymentDetail, help, personalData, identification,
    onlineIdentification, offlineIdentification, sendIdentificationDocs,
    onlineIdentificationSuccess, identificationDocsSample,
    settings, myQR, viewHistory, newsJournal, pushHistory, cashBack, transferFrom,
    transferToTcb, openWeb,

    nasiyaMain, nasiyaApplications, nasiyaStores,
    nasiyaInstallments, nasiyaInstallmentDetail, nasiyaStoreDetail,
    nasiyaDocumentType, nasiyaPassportFiles,
    nasiyaIdCardDocuments, nasiyaDocumentsPreview,
    nasiyaAddCard, nasiyaSmsScreen, nasiyaCards, nasiyaSuccessScreen,
    nasiyaQuestionaryScreen, binCheckerAttachCardScreen;

    /**
     * Lowercasing loses the camelCase, so nasiyaMain keeps name "nasiyaMain" but prints as
     * "nasiyamain". Locale.ROOT keeps the result the same on every device locale, such as Turkish,
     * where "I" would lowercase differently.
     */
    override fun toString() = this.name.lowercase(Locale.ROOT)
}
