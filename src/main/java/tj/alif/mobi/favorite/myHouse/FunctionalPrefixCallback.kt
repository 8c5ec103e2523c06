/*
 * Forwards each prefix string, unchanged, to the fragment's functionalPrefixCallBack.
 */
package tj.alif.mobi.favorite.myHouse

internal class FunctionalPrefixCallback(private val fragment: AddPaymentFragment) :
    (String) -> Unit {
    override fun invoke(prefix: String) {
        fragment.functionalPrefixCallBack(prefix)
    }
}
