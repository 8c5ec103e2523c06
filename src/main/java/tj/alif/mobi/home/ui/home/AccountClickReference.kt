/*
 * Forwards an account click to HomeFragment.onAccountClicked as a plain function.
 */
package tj.alif.mobi.home.ui.home

internal class AccountClickReference(
    private val receiver: HomeFragment,
) : (Any) -> Unit {

    override fun invoke(any: Any) {
        receiver.onAccountClicked(any)
    }
}
