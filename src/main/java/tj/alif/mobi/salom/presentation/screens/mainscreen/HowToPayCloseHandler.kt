/*
 * Function object forwarding each call to the how-to-pay close callback.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

private class HowToPayCloseHandler(
    private val onHowToPayClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onHowToPayClose()
    }
}
