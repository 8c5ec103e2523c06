/*
 * Runs the action, then hides the dialog; if the action throws, the dialog stays.
 */
package uz.myid.android.sdk

import android.app.Dialog

class DialogDismissAction(
    private val action: () -> Unit,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        action()
        dialog.hide()
    }
}
