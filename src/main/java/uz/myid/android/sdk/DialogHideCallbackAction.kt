/*
 * A callback wrapper that calls onConfirm and then hides the given dialog without dismissing it.
 */
package uz.myid.android.sdk

import android.app.Dialog

internal class DialogHideCallbackAction(
    private val onConfirm: () -> Unit,
    private val dialog: Dialog
) : () -> Unit {

    override fun invoke() {
        onConfirm()
        dialog.hide()
    }
}
