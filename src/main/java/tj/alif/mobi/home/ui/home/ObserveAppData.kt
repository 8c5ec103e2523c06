package tj.alif.mobi.home.ui.home

internal fun AppDataFragment.observeAppData() {
    // sectionAdapter is lateinit; nothing to observe for until it has been set
    try {
        sectionAdapter
    } catch (e: UninitializedPropertyAccessException) {
        return
    }
    // Only a code 200 with a payload refreshes the list; an empty favorites list leaves the
    // adapter's current favorites unchanged.
    viewModel.appData.observe(viewLifecycleOwner) { appData ->
        appData?.payload?.let { payload ->
            if (appData.code == 200) {

                appDataList = payload

                payload.favorites?.let { favList ->
                    if (favList.isNotEmpty()) sectionAdapter.updateFavorites(favList)
                }

            }
        }
    }
}
