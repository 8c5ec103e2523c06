/*
 * Shows a centred OTP input row for an SMS code and reports every code change to the caller
 * through smsFulled, whether the user typed it or it came from an incoming SMS. When Google Play
 * services are available, a listener on SMSBroadcastReceiver forwards received message text to
 * smsFulled. On disposal that listener is replaced with one that ignores messages. Focus and the
 * soft keyboard are requested once, when the view enters composition.
 */
package tj.alif.mobi.core.ui.components.installment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.broadcast.SMSBroadcastReceiver
import tj.alif.mobi.core.ui.components.otp.OtpTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.Utils

@Composable
fun SmsCodeView(otp: String, smsCodeLength: Int, smsFulled: (String) -> Unit) {

    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current

    // Pass incoming SMS text on to the caller when Google Play services are available
    DisposableEffect(key1 = otp) {
        // The effect is keyed on otp, so each new otp value disposes the old listener and runs
        // this block again, restarting the SMS listener.
        if (Utils.isSupportGms(context)) {
            Utils.startSmsListener(context)
            SMSBroadcastReceiver.setListener(object : SMSBroadcastReceiver.SmsListener {
                override fun messageReceived(message: String, id: String) {
                    // The whole received message string is passed on as it arrives; nothing here
                    // extracts digits or trims it to smsCodeLength.
                    smsFulled(message)
                }
            })
        }
        // Installing an empty listener stops messages that arrive after this view leaves
        // composition, or between otp changes, from reaching a stale smsFulled.
        onDispose {
            SMSBroadcastReceiver.setListener(object : SMSBroadcastReceiver.SmsListener {
                override fun messageReceived(message: String, id: String) {
                }
            })
        }
    }

    // Keyed on Unit, this runs only once per entry into composition. It runs after the modifier
    // below has attached focusRequester, which requestFocus needs.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
        localSoftwareKeyboardController?.show()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onOtpTextChange ignores otpInputFilled, so smsFulled fires on every edit, including
        // partial codes, not only once all smsCodeLength cells are filled.
        OtpTextField(
            modifier = Modifier
                .focusRequester(focusRequester),
            cellBackGroundColor = AlifTheme.colors.surface400,
            otpText = otp,
            otpCount = smsCodeLength,
            textStyle = AlifTheme.typography.display2,
            onOtpTextChange = { value: String, otpInputFilled: Boolean ->
                smsFulled(value)
            },
        )
    }
}
