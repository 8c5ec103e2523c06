/*
 * Runs the confirm callback first, then hides the dialog, in that order.
 */
package uz.myid.android.sdk

import android.app.Dialog

internal class DialogHideAction(
    private val onConfirm: () -> Unit,
    private val dialog: Dialog
) : () -> Unit {

    override fun invoke() {
        onConfirm()
        dialog.hide()
    }
}
