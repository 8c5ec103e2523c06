package tj.alif.mobi.helpers.enums

/**
 * Ten command constants named in upper camel case, with no extra data.
 */
enum class CategoryCommands {
    LockAndForceAppUpdate,
    ForceLogout,
    OpenUISection,
    OpenServiceProvider,
    OpenTransaction,
    SetBadgeNews,
    OpenCashBack,
    OpenCashBackCategory,
    OpenChat,
    OpenIdentificationPopup,
}
