/*
 * Lists nine event constants in PascalCase, such as contact joins and profile or card updates.
 */
package tj.alif.mobi.core.model.enums

enum class CategoryEvents {
    ContactJoined,
    NewAppVersionReleased,
    CommissionsUpdated,
    RefreshCards,
    ServiceProvidersUpdated,
    AppBinding,
    RefreshProfile,
    UpdateCardBalance,
    ProfileUpdated,
}
