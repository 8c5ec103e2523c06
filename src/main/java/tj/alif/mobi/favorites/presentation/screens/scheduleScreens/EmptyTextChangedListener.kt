package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

// Text changes are ignored by this listener.
object EmptyTextChangedListener : (String) -> Unit {
    /**
     * Holds no view model, so edits never produce an intent.
     */
    override fun invoke(text: String) {}
}
