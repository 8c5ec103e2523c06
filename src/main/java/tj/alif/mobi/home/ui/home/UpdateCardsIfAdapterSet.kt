package tj.alif.mobi.home.ui.home

fun updateCardsIfAdapterSet(fragment : AppDataFragment) {
    // sectionAdapter is lateinit and may not be set yet
    val adapter = try {
        fragment.sectionAdapter
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    // With no adapter yet, the card refresh is dropped, not queued.
    if (adapter != null) {
        adapter.updateCards()
    }
}
