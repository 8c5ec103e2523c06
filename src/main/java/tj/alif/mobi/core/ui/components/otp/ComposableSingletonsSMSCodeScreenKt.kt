/*
 * Holds two composable lambdas, each built once by composableLambdaInstance under a fixed key and
 * then reused. The first lays out an SMS code screen with sample inputs and an error response, and
 * the second draws a themed label for a button row.
 */
package tj.alif.mobi.core.ui.components.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$SMSCodeScreenKt` {
    val `lambda-1`: @Composable() (() -> Unit) =
        composableLambdaInstance(
            -23837236,
            false,
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0b1011) != 0b10 || !`$composer`.skipping) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // All callbacks are no-ops, so input, resend and limit choice have no effect
                    // here.
                    SMSCodeScreen(
                        message = stringResource(id = R.string.sms_code, "99200000"),
                        codeLength = 6,
                        onResendCode = {},
                        onInput = {},
                        onChooseSMSLimit = {},
                        otpResponse = OtpResponse("OTP_ERROR", "Текст ошибки"),
                    )
                }
            }
        }

    internal val `lambda-2`: @Composable() (RowScope.() -> Unit) =
        composableLambdaInstance(
            -323597319,
            false,
        ) { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x51) != 16 || !`$composer`.skipping) {
                val s = stringResource(id = R.string.forward)
                // The text color and style both come from AlifTheme.
                Text(text = s, color = AlifTheme.colors.former, style = AlifTheme.typography.subtitle2)
            }
        }
}
