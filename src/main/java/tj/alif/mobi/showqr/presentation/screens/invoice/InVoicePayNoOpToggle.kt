/*
 * Toggle callback that ignores the boolean it receives and does nothing.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

private object InVoicePayNoOpToggle : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
