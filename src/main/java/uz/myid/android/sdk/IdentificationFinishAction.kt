/*
 * Finishes the IdentificationScreen only while its canStartCapture flag is true, and otherwise
 * does nothing.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class IdentificationFinishAction(private val screen: IdentificationScreen) : () -> Unit {
    override operator fun invoke() {
        if (screen.canStartCapture) {
            screen.finish()
        }
    }
}
