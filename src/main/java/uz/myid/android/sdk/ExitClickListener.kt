package uz.myid.android.sdk

import android.app.Activity
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

/** The advice's Exit button: the person leaves the identification (the host hears that the user exited). */
internal class ExitClickListener(private val screen: IdentificationScreen) : () -> Unit {
    override fun invoke() {
        screen.setResult(Activity.RESULT_CANCELED)
        screen.finish()
    }
}
