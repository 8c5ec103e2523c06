/*
 * A shared, file-private no-argument callback that does nothing when invoked.
 */
package tj.alif.mobi.bml.presentation.bml

private object EmptyClickAction : () -> Unit {
    override fun invoke() = Unit
}
