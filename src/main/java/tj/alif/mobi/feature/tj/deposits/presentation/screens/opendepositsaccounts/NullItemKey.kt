/*
 * Key function that maps every item, of any type, to null.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

object NullItemKey : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = null
}
