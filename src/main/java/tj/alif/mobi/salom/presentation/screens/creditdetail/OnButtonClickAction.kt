package tj.alif.mobi.salom.presentation.screens.creditdetail

/** Forwards a button click to the given callback. */
private class OnButtonClickAction(private val onBtnClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Forwards every invocation, with no debouncing of repeated clicks.
        onBtnClicked()
    }
}
