/*
 * Callback that accepts a String and does nothing when invoked.
 */
package tj.alif.mobi.home.presentation.screens

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
