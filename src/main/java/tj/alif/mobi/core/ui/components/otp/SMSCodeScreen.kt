/*
 * Compose screen for entering an SMS one-time code, with a 60-second countdown before a resend
 * link appears. SMSCodeScreen holds the entered code, a validity flag and the countdown, and
 * passes the code to its confirm callback. SmsCodeView draws the OTP cells. When
 * Utils.isSupportGms allows it, SmsCodeView also starts an SMS listener and registers a listener
 * on SMSBroadcastReceiver that fills the cells from an incoming message. Typed and received codes
 * both reach SMSCodeScreen through the smsFulled callback. That screen trims each code and checks
 * its length against smsCodeLength. findActivity supplies the Activity the SMS listener needs.
 */
package tj.alif.mobi.core.ui.components.otp

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.android.awaitFrame
import tj.alif.mobi.core.common.broadcast.SMSBroadcastReceiver
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.TopAppBarWithOutTitle
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Server feedback arrives through otpResponse. A status of "OTP_ERROR" shows its message under the
 * cells, and any edit to the code clears that status. confirm receives the trimmed code, and
 * resendOtp is called only from the resend link.
 */
@Composable
fun SMSCodeScreen(
    title: String = stringResource(id = R.string.pin_enter_otp),
    subTitle: String = stringResource(id = R.string.sms_title),
    smsCodeLength: Int = 6,
    navigationBack: () -> Unit,
    resendOtp: () -> Unit,
    confirm: (String) -> Unit,
    otpResponse: OtpResponse? = null,
) {
    val focusRequester = remember { FocusRequester() }
    var otpState by remember { mutableStateOf("") }
    var isValidOtp by remember { mutableStateOf(false) }
    var sendAgainBtnStatus by remember { mutableStateOf(false) }
    // Seconds left before resending is allowed. It starts at 60 on first composition and is reset
    // to 60 after each resend.
    var time by remember { mutableIntStateOf(60) }
    // The Column carrying focusRequester must be attached before requestFocus is called, which is
    // why the effect waits one frame.
    LaunchedEffect(focusRequester) {
        // Wait until layout has been initialized
        awaitFrame()
        focusRequester.requestFocus()
    }
    // The effect is keyed on time, so each decrement cancels the running effect and relaunches it.
    // In practice each run waits one second and subtracts one. At 0 the loop does not run, and the
    // countdown stays idle until time is set back to 60.
    LaunchedEffect(time) {
        while (time > 0) {
            delay(1000L)
            time--
        }

    }
    // The flag is derived from time during every composition, so it is true only while time is
    // exactly 0.
    sendAgainBtnStatus = time == 0

    // The navigation bar's bottom inset is applied as padding so the bottom button is not drawn
    // under the system bar.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()


    Surface(
        color = AlifTheme.colors.background,
    ) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .padding(bottom = bottomPadding),
            topBar = {
                TopAppBarWithOutTitle({ navigationBack() })
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    // Both the enabled state and the background colour follow isValidOtp. A click
                    // sends the otpState captured at the last change.
                    Button(
                        onClick = { confirm(otpState) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(52.dp),
                        enabled = isValidOtp,
                        colors = ButtonDefaults.textButtonColors(
                            backgroundColor = if (isValidOtp) AlifTheme.colors.primary500 else AlifTheme.colors.surface300,
                        ),
                        shape = RoundedCornerShape(16.dp),
                        elevation = ButtonDefaults.elevation(0.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.continue_button),
                            modifier = Modifier,
                            fontWeight = FontWeight.Normal,
                            style = AlifTheme.typography.title3,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            },
            backgroundColor = AlifTheme.colors.background,
            contentColor = AlifTheme.colors.background,
        ) { values ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .focusRequester(focusRequester)
                    .padding(values),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.display3,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = subTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.subtitle3,
                    textAlign = TextAlign.Center,
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 30.dp, end = 20.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The incoming code is trimmed before it is stored and before its length is
                    // checked. With smsCodeLength 6, "12345 " trims to five characters and stays
                    // invalid, while "123456" enables Continue. Clearing otpResponse.status hides
                    // the OTP_ERROR text on the recomposition caused by the new otpState.
                    SmsCodeView(smsCodeLength = smsCodeLength) {
                        otpState = it.trim()
                        otpResponse?.status = ""
                        isValidOtp = if (it.trim().length == smsCodeLength) true else false
                    }
                }

                // The error line is shown only while status equals "OTP_ERROR". The message is
                // rendered through toString.
                if (otpResponse?.status == "OTP_ERROR") {
                    Text(
                        text = otpResponse.message.toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 8.dp, end = 20.dp),
                        color = AlifTheme.colors.error,
                        style = AlifTheme.typography.subtitle3,
                        textAlign = TextAlign.Center,
                    )
                }

                // Exactly one of the two texts is shown: the clickable resend link when the
                // countdown has reached 0, otherwise the waiting text.
                if (sendAgainBtnStatus) {
                    Text(
                        text = stringResource(id = R.string.send_again),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                            .clickable {
                                resendOtp()
                                // Setting time to 60 changes the LaunchedEffect key, which
                                // restarts the countdown. It also sets sendAgainBtnStatus back to
                                // false, so the link disappears until the next 0.
                                time = 60
                            },
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.subtitle3,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    // The sms_please_wait string is formatted with the seconds remaining, so it
                    // updates once per countdown tick.
                    Text(
                        text = stringResource(id = R.string.sms_please_wait, time),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.subtitle3,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * otpValue is the single source for the cells, whether the code was typed or read from an SMS.
 * Every change is reported through smsFulled, untrimmed.
 */
@Composable
fun SmsCodeView(smsCodeLength: Int, smsFulled: (String) -> Unit) {
    var otpValue by remember { mutableStateOf("") }
    val context = LocalContext.current
    // This block runs in the composable body, so the GMS check, the listener start and the
    // setListener call repeat on every recomposition of SmsCodeView. findActivity throws if the
    // composition's context has no Activity in its wrapper chain.
    if (Utils.isSupportGms(context)) {
        Utils.startSmsListener(context.findActivity())
        SMSBroadcastReceiver.setListener(
            object : SMSBroadcastReceiver.SmsListener {
                override fun messageReceived(message: String, id: String) {
                    // The received message is written into otpValue so the cells display it, then
                    // forwarded exactly like typed input. The id argument is not used.
                    otpValue = message
                    smsFulled(otpValue)
                }
            },
        )
    }
    // The receiver's listener is global, so it is dropped when this view leaves the composition.
    DisposableEffect(Unit) {
        onDispose { SMSBroadcastReceiver.setListener(null) }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The field is controlled: otpText comes from otpValue, and each change is written back
        // there before being reported. The second argument of onOtpTextChange is ignored.
        OtpTextField(
            modifier = Modifier.imePadding(),
            cellBackGroundColor = AlifTheme.colors.surface400,
            otpText = otpValue,
            textStyle = AlifTheme.typography.display2,
            cursorBrush = SolidColor(AlifTheme.colors.primary500),
            otpCount = smsCodeLength,
            onOtpTextChange = { text, _ ->
                otpValue = text
                smsFulled(otpValue)
            }
        )
    }
}

/**
 * Walks the baseContext chain and returns the first Activity found. For example, a
 * ContextThemeWrapper around an Activity resolves in one step. The loop ends when it reaches a
 * context that is not a ContextWrapper, and the function then throws.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}
