/*
 * Wraps a repeat-payment callback as a function object that runs it on invoke.
 */
package tj.alif.mobi.core.ui.components.success

internal class RepeatClick(
    private val repeatClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        repeatClicked()
    }

}
