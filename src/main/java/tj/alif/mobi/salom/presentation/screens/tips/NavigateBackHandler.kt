/*
 * Wraps a back-navigation callback in a function object that only calls it.
 */
package tj.alif.mobi.salom.presentation.screens.tips

internal class NavigateBackHandler(
    private val navigateBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        navigate()
    }

    private fun navigate() {
        navigateBack.invoke()
    }
}
