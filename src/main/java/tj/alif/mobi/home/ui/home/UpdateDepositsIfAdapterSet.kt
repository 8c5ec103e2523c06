package tj.alif.mobi.home.ui.home

fun updateDepositsIfAdapterSet(fragment : AppDataFragment) {
    // sectionAdapter is lateinit and may not be set yet
    val adapter = try {
        fragment.sectionAdapter
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    // With no adapter yet, the deposit refresh is dropped, not queued.
    if (adapter != null) {
        adapter.updateDeposits()
    }
}
