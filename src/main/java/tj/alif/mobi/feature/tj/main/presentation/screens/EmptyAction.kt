/*
 * A shared no-argument callback that does nothing when invoked.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
