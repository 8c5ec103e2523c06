/*
 * A private click handler that does nothing when it is invoked.
 */
package tj.alif.mobi.core.ui.components.buttons

private object DefaultButtonOnClick : () -> Unit {
    override fun invoke() { }
}
