/*
 * Lists eleven command constants in PascalCase, from forcing an app update to a monitoring-updated
 * signal.
 */
package tj.alif.mobi.core.model.enums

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
    MonitoringUpdated
}
