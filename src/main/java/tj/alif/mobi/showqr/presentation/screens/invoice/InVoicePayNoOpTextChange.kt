/*
 * Text-change callback that ignores every string it receives.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

private object InVoicePayNoOpTextChange : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
