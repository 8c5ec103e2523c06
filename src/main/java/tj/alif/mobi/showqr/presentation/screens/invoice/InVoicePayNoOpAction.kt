/*
 * Do-nothing callback for parameters that require a no-argument action.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

private object InVoicePayNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
