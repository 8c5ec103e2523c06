package tj.alif.mobi.home.ui.home

/**
 * Opens the saved payment whose uuid a launcher shortcut carries (see createShortcut), as a tap
 * on it would. Nothing happens when the loaded app data has no such favorite.
 */
internal fun AppDataFragment.openFavorite(uuid: String) {
    viewModel.appData.value?.payload?.favorites
        ?.firstOrNull { it.uuid == uuid }
        ?.let { favoriteItemClicked(it) }
}
