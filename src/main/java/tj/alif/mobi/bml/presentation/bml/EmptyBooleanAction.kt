/*
 * A shared (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package tj.alif.mobi.bml.presentation.bml

private object EmptyBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
