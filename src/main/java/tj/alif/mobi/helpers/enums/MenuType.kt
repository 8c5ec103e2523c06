package tj.alif.mobi.helpers.enums

/**
 * Menu entries named in lower camel case; the constants hold no values.
 */
enum class MenuType {
    myQR,
    limits,
    personalData,
    cashBack,
    map,
    pushNotification,
    favorites,
    wherePay,
    faqs,
    inviteFriends,
    feedback,
    settings,
    logOut


}
