/*
 * Wraps HomeFragment.accountEditClickHandler as a no-argument function for callers.
 */
package tj.alif.mobi.home.ui.home

internal class AccountEditReference(
    private val receiver: HomeFragment,
) : () -> Unit {

    override fun invoke() {
        receiver.accountEditClickHandler()
    }
}
