/*
 * Renders the PIN reset screen for one phone number. On first composition it asks the view model
 * to check identification for that number with spaces removed, then draws everything from the
 * collected UI state. That state decides whether an error message, a reset option or neither is
 * shown. Every user action goes back to the caller through navigate, as a string key plus an
 * optional ResetPinPayload. A sign-out block and a support block with dialer, chat and Telegram
 * actions are shown in every state.
 */
package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.main

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.model.auth.ResetPinPayload
import tj.alif.mobi.core.ui.components.ShowLoading
import tj.alif.mobi.core.ui.components.buttons.CompactOutlineBtn
import tj.alif.mobi.core.ui.components.support.SupportSection
import tj.alif.mobi.salom.presentation.components.telegramIntent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.auth.R

@Composable
internal fun ResetPinScreen(
    phone: String,
    viewModel: ResetPinTjViewModel = hiltViewModel(),
    navigate: (String, ResetPinPayload?) -> Unit
) {
    // The key is a constant, so the check runs once when the screen enters composition and does
    // not run again on recomposition.
    LaunchedEffect(true) {
        viewModel.checkIdentification(phone.replaceSpace())
    }
    // Reading value here subscribes the composable, so each new state emission recomposes the
    // whole screen.
    val uiState = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    // The loading indicator is drawn in addition to the column below, not in place of it, so the
    // sign-out and support sections stay visible while loading.
    if (uiState.loading) {
        ShowLoading()
    }
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back is reported as the "backPress" key with no payload; the caller decides what that
        // does.
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable { navigate("backPress", null) },
            tint = Color.Unspecified
        )
        Text(
            text = stringResource(R.string.reset_pin_title),
            modifier = Modifier.padding(top = 36.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
        // The error takes priority over loading. The reset option appears only when the state is
        // neither an error nor loading, for example after the identification check has finished.
        if (uiState.isError) {
            //Text error message
            Text(
                text = stringResource(R.string.reset_pin_err_message),
                modifier = Modifier.padding(top = 16.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
        } else if (!uiState.loading) {
            //Show ide option button
            Text(
                text = stringResource(R.string.reset_pin_ident_desc),
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
            // The options from the UI state are passed as the payload for "reset"; this button
            // exists only in the non-error, non-loading branch.
            CompactOutlineBtn(
                stringResource(R.string.reset),
                onClick = { navigate("reset", uiState.options!!) }
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.surface300)
                .height(1.dp)
        )
        Text(
            text = stringResource(R.string.reset_pin_change_user),
            modifier = Modifier.padding(top = 20.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle1
        )
        Text(
            text = stringResource(R.string.reset_pin_subtitle_2),
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )
        // The view model's signOut is called before navigation so the sign-out starts before the
        // caller leaves the screen.
        CompactOutlineBtn(
            text = stringResource(R.string.reset_pin_logout),
            onClick = {
                viewModel.signOut()
                navigate("signOut", null)
            }
        )
        // A weighted spacer in the column takes up the remaining height, which pushes the support
        // section to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call.
        val phoneCall: () -> Unit = {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:900"))
            ContextCompat.startActivity(context, intent, null)
        }
        val openChat: () -> Unit = { navigate("chat", null) }
        // The Telegram intent is built from the current context and started the same way as the
        // dialer intent.
        val openTelegram: () -> Unit = {
            val intent = context.telegramIntent()
            ContextCompat.startActivity(context, intent, null)
        }
        SupportSection(phoneCall, openChat, openTelegram)
    }
}
