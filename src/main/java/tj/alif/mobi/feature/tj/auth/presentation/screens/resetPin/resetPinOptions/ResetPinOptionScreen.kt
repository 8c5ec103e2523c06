/*
 * Shows the PIN-reset screen where the user picks a recovery method (email, passport or device
 * phone number) and then starts that method. The screen reads its flags from the view model's
 * `uiState`. Taps on each option send a toggle intent through `onEventDispatcher`, and the Next
 * button either calls `identificationAction` or goes straight to the passport route. Flags set by
 * the view model (`needConfirm`, `success`) are turned into route strings for the `navigate`
 * callback, and each navigation is followed by `setDefault` so that it fires only once. A support
 * section at the bottom offers a phone call, in-app chat or Telegram.
 */
package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetPinOptions

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tj.alif.mobi.core.model.auth.ResetPinPayload
import tj.alif.mobi.core.ui.components.AlifRadioButton
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.support.SupportSection
import tj.alif.mobi.core.ui.components.tooltips.TooltipContent
import tj.alif.mobi.salom.presentation.components.telegramIntent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.auth.R
import tj.alif.mobi.feature.tj.auth.presentation.model.intent.ResetPinOptionsIntent

/**
 * Gets its routes through the `navigate` callback and uses `localNavController` only for the back
 * arrow. `payload` decides which of the three options can be chosen at all.
 */
@Composable
fun ResetPinOptionScreen(
    localNavController: NavController,
    payload: ResetPinPayload,
    model: ResetPinOptionsViewModel = hiltViewModel(),
    navigate: (String) -> Unit
) {
    // Each new `uiState` emission recomposes the screen, and the navigation and dialog checks
    // below run again against the new value.
    val state = model.uiState.collectAsState().value
    val context = LocalContext.current
    // Because the key is the constant `true`, this runs once when the screen enters composition,
    // not on every recomposition. It hands the phone and email to the view model before any option
    // is acted on.
    LaunchedEffect(true) {
        model.setPhone(payload.phone, payload.email)
    }

    // Navigation happens during composition, so `setDefault` is called right after each route to
    // clear the flags. Without it, the next recomposition would navigate again. When `needConfirm`
    // is set, device wins over email, and if neither is checked nothing happens. `success` is only
    // looked at when `needConfirm` is false.
    if (state.needConfirm) {
        if (state.deviceChecked) {
            navigate("sms")
            model.setDefault()
        } else if (state.emailChecked) {
            navigate("email")
            model.setDefault()
        }
    } else if (state.success) {
        navigate("success")
        model.setDefault()
    }

    // Dismissing the progress dialog calls `setDefault`, the same reset used after navigation.
    if (state.loading) ShowProgressDialog({ model.setDefault() })
    // An empty `errorMessage` means there is no error to show. Closing the dialog calls
    // `setDefault`.
    if (state.errorMessage.isNotEmpty()) {
        InfoDialog(
            "",
            description = state.errorMessage,
            confirmBtnText = stringResource(R.string.got_it),
            onDismissRequest = {
                model.setDefault()
            }
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomTopAppBar(
            stringResource(R.string.reset_pin_title),
            0.dp,
            onBackClicked = {
                localNavController.navigateUp()
            }
        )
        Text(
            stringResource(R.string.choose_recovery_type),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 20.dp, end = 16.dp)
        )
        // The whole row and its radio button send the same toggle, and both are gated by
        // `payload.isEmail`, so an unavailable option cannot be changed. The new value is the
        // inverse of the current snapshot: with `emailChecked` false, a tap sends
        // `EmailChecked(true)`.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = payload.isEmail, onClick = {
                    model.onEventDispatcher(ResetPinOptionsIntent.EmailChecked(!state.emailChecked))
                })
                .padding(start = 16.dp, top = 10.dp, bottom = 10.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AlifRadioButton(
                checked = state.emailChecked,
                onClick = {
                    if (payload.isEmail)
                        model.onEventDispatcher(
                            ResetPinOptionsIntent.EmailChecked(
                                !state.emailChecked
                            )
                        )
                },
                enabled = payload.isEmail
            )
            // An available option shows a plain label. An unavailable one shows a tooltip saying
            // an email must be added first.
            if (payload.isEmail) Text(
                stringResource(R.string.recovery_email), color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp)
            )
            else TooltipContent(
                titleText = stringResource(R.string.recovery_email),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                text = stringResource(R.string.recovery_need_add_email)
            )
        }
        // Passport row, built the same way as the email row but gated by `payload.isPassportId`.
        // Its tooltip asks for identification when the option is unavailable.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = payload.isPassportId, onClick = {
                    model.onEventDispatcher(
                        ResetPinOptionsIntent.PassportChecked(
                            !state.passportChecked
                        )
                    )
                })
                .padding(start = 16.dp, top = 10.dp, bottom = 10.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AlifRadioButton(
                checked = state.passportChecked,
                onClick = {
                    if (payload.isPassportId)
                        model.onEventDispatcher(
                            ResetPinOptionsIntent.PassportChecked(
                                !state.passportChecked
                            )
                        )
                },
                enabled = payload.isPassportId
            )
            if (payload.isPassportId) Text(
                stringResource(R.string.recovery_passport),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
                modifier = Modifier.padding(12.dp)
            )
            else TooltipContent(
                titleText = stringResource(R.string.recovery_passport),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                text = stringResource(R.string.recovery_need_ident)
            )
        }
        // Device row, gated by `payload.isDevice`. It sends `PhoneChecked` with the inverse of
        // `state.deviceChecked`.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = payload.isDevice, onClick = {
                    model.onEventDispatcher(ResetPinOptionsIntent.PhoneChecked(!state.deviceChecked))
                })
                .padding(start = 16.dp, top = 10.dp, bottom = 10.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AlifRadioButton(
                checked = state.deviceChecked,
                onClick = {
                    if (payload.isDevice)
                        model.onEventDispatcher(
                            ResetPinOptionsIntent.PhoneChecked(
                                !state.deviceChecked
                            )
                        )
                },
                enabled = payload.isDevice,
            )

            // The label is the string resource plus a space plus the raw phone, for example
            // "<label> 900123456" when `payload.phone` is "900123456". The same text is the
            // tooltip title when the option is unavailable.
            if (payload.isDevice) Text(
                stringResource(R.string.recovery_phoneNumber) + " " + payload.phone,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
                modifier = Modifier.padding(start = 12.dp, top = 10.dp, bottom = 10.dp)
            )
            else TooltipContent(
                titleText = stringResource(R.string.recovery_phoneNumber) + " " + payload.phone,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                text = stringResource(R.string.recovery_not_available)
            )
        }
        Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp)) {
            // Next is disabled only when all three flags are false, so any checked option enables
            // it.
            ButtonPrimaryL(
                text = stringResource(R.string.next),
                enabled = if (!state.emailChecked && !state.passportChecked && !state.deviceChecked) false else true,
            ) {
                // `setDefault` runs before the branches, but the branches read the `state`
                // captured when this composition ran, so they see the selection that was on screen
                // when the button was tapped. The order of checks gives device priority over
                // email, and email priority over passport. Passport skips the view model and
                // navigates directly.
                model.setDefault()
                if (state.deviceChecked) model.identificationAction(
                    "deviceId", context
                )
                else if (state.emailChecked) model.identificationAction(
                    "email", context
                )
                else if (state.passportChecked) navigate("passport")
            }
        }
        // Inside the Column, the weighted spacer takes up the leftover height, which pushes the
        // support section to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            Modifier.padding(start = 16.dp, bottom = 20.dp, end = 16.dp),
        ) {
            // Call opens the dialer with the number filled in (`ACTION_DIAL` does not place the
            // call). Chat goes through the `navigate` callback with "chat". Telegram starts
            // whatever intent `telegramIntent` builds from the current context.
            SupportSection(
                onCallClickListener = {
                    val intent =
                        Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:900") }
                    ContextCompat.startActivity(context, intent, null)
                },
                onChatClickListener = {
                    navigate("chat")
                },
                onTelegramClickListener = {
                    val tg =
                        context.telegramIntent()
                    ContextCompat.startActivity(context, tg, null)
                })
        }
    }
}
