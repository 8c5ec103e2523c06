/*
 * Seven event constants named in upper camel case, with no extra data.
 */
package tj.alif.mobi.helpers.enums

enum class CategoryEvents {
    ContactJoined,
    NewAppVersionReleased,
    CommissionsUpdated,
    RefreshCards,
    ServiceProvidersUpdated,
    AppBinding,
    RefreshProfile
}
