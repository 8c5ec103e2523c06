/*
 * Lists three screens: the main, provider and favorite screens.
 */
package tj.alif.mobi.core.model.enums

enum class ScreensFavorite {
    MAINSCREEN,
    PROVIDERSCREEN,
    FAVORITESCREEN
}
