package tj.alif.mobi.helpers.enums

/**
 * Names the app's sections as constants written in lower camel case; they carry no value strings,
 * so the only text each one has is its own constant name.
 */
enum class SectionName {
    home,
    services,
    serviceID,
    transfer,
    transferToAlifMobi,
    transferToCard,
    transferFromCardToCard,
    transferToDeposit,
    topUp,
    topUpWithNationalCard,
    topUpWithVisa,
    qrPayment,
    qrMap,
    favorites,
    cards,
    addCard,
    orderCard,
    help,
    personalData,
    identification,
    settings,
    myQR,
    viewHistory,
    newsJournal,
    pushHistory,
    cashBack,
    transferFrom,
    transferToTcb,
    openWeb
}
