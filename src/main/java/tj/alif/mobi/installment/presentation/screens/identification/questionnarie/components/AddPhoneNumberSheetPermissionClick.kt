/*
 * A click handler that either loads phone contacts or asks for contact permission first. It checks
 * the given permission at click time. If the permission is granted, it sends two intents and
 * cycles the bottom sheet. If not, it shows an alert whose callback starts the system permission
 * request.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel

internal class AddPhoneNumberSheetPermissionClick(
    private val context: Context,
    private val permission: String,
    private val intent: (InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent) -> Unit,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The permission is checked on each click, so a permission granted since the last click is
        // picked up.
        val isGranted = ContextCompat.checkSelfPermission(
            context,
            permission,
        ) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            // GetContacts is sent before AddContactBottomSheetChanged, and both are sent before
            // the sheet starts hiding.
            intent(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.GetContacts)
            intent(InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent.AddContactBottomSheetChanged)
            // Hide the sheet, then show it again after a short pause
            scope.launch {
                modalBottomSheetState.hide()
                // hide() and show() are suspend calls in the same coroutine. So show() starts only
                // after hide() returns and a further 200 ms pass.
                delay(200)
                modalBottomSheetState.show()
            }
        } else {
            // The last argument is a callback that launches the system request for the same
            // permission. Its Boolean result goes to whoever registered the launcher.
            AlifAlert.requestPermission(
                context,
                "",
                R.drawable.permission_contact,
                true,
                { launcher.launch(permission) },
            )
        }
    }
}
