/*
 * Puts the identification screen back into a ready-to-capture state. It clears the checking flag,
 * allows capture, sends a dismiss event, re-attaches the camera listener, and leaves only the
 * preview showing.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class IdentificationStartAction(private val screen: IdentificationScreen) : () -> Unit {
    override fun invoke() {
        screen.isChecking = false
        screen.canStartCapture = true
        screen.viewModel.onEvent(DismissEvent.INSTANCE)
        screen.graphicView.setCameraListener(screen)
        screen.contentLoading.hide()
        screen.contentAdvice.hide()
        screen.contentPreview.show()
    }
}
