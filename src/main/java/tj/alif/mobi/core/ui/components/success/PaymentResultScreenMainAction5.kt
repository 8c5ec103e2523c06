/*
 * A click handler object with an empty invoke, so a click does nothing.
 */
package tj.alif.mobi.core.ui.components.success

internal object PaymentResultScreenMainAction5 : () -> Unit {

    override fun invoke() {
    }
}
