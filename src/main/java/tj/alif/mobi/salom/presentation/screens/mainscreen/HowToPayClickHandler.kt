/*
 * Function object forwarding each call to the how-to-pay click callback.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

private class HowToPayClickHandler(
    private val onHowToPayClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onHowToPayClicked()
    }
}
