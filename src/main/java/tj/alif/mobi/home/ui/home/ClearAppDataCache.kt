/*
 * Clears the cache held by the home fragment's app data fragment.
 */
package tj.alif.mobi.home.ui.home

internal fun clearAppDataCache(fragment: HomeFragment) {
    fragment.appDataFragment.clearCache()
}
