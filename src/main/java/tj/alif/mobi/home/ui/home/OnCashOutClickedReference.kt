/*
 * Adapts the fragment's onCashOutClicked into a no-argument function callback.
 */
package tj.alif.mobi.home.ui.home

internal class OnCashOutClickedReference(private val fragment : AppDataFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.onCashOutClicked()
    }
}
