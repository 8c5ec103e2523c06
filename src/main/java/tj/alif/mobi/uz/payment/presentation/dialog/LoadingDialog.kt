package tj.alif.mobi.uz.payment.presentation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The payment screens' loading dialog: the committed spinner box, kept up until the caller stops composing it. */
@Composable
fun LoadingDialog() {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = `ComposableSingletons$LoadingDialogKt`.lambda_1
    )
}
