/*
 * Adapts AppDataFragment.bindToCardBalance into a String-to-Unit function that can be passed as a
 * callback.
 */
package tj.alif.mobi.home.ui.home

internal class BindToCardBalance(private val fragment : AppDataFragment) : Function1<String, Unit> {

    override fun invoke(cardBalance: String) {
        fragment.bindToCardBalance(cardBalance)
    }
}
